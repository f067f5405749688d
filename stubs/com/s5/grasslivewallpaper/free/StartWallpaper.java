/*
 * The start: does the phone's part and no more. It binds MainActivity in Robolectric (the Android host
 * here), gives its engine a surface, shows it and draws frames through the GL stand-ins in host/. Run it
 * with `mvn test -Dtest=StartWallpaper`; it is not part of the test run, and the tests start the
 * wallpaper through it.
 */
package com.s5.grasslivewallpaper.free;

import android.graphics.PixelFormat;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphicsLiveWallpaper;
import com.s5.grasslivewallpaper.free.host.ShadowAndroidGL20;
import com.s5.grasslivewallpaper.free.host.ShadowGLSurfaceView;
import com.s5.grasslivewallpaper.free.host.ShadowWallpaperEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;

@RunWith(RobolectricTestRunner.class)
public class StartWallpaper {
    public MainActivity service;
    public WallpaperService.Engine engine;

    /** Binds the service and shows one engine on a width x height surface, as the wallpaper picker does. */
    public static StartWallpaper show(int width, int height, boolean preview) {
        StartWallpaper run = new StartWallpaper();
        run.service = Robolectric.buildService(MainActivity.class).create().get();
        run.engine = run.service.onCreateEngine();
        ((ShadowWallpaperEngine) Shadow.extract(run.engine)).preview = preview;
        run.engine.onCreate(run.engine.getSurfaceHolder());
        run.engine.onSurfaceCreated(run.engine.getSurfaceHolder());
        run.resize(width, height);
        run.engine.onVisibilityChanged(true);
        return run;
    }

    /** The surface changes size, as when the phone turns. */
    public void resize(int width, int height) {
        // The system passes the surface's actual pixel format; here it is always RGB_565, matching
        // the 5-6-5 configuration that getEGL reports.
        engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGB_565, width, height);
    }

    /** A finger event at (x, y); it reaches the listener on the next frame. */
    public void touch(int action, int x, int y) {
        // Down time, event time and meta state are all 0, unlike system events, which carry real
        // timestamps.
        engine.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Draws one frame and answers how many sprites it drew. */
    public int frame() {
        ShadowAndroidGL20.spritesDrawn = 0;
        ShadowGLSurfaceView surface = Shadow.extract(((AndroidGraphicsLiveWallpaper) Gdx.graphics).getView());
        surface.drawFrame();
        return ShadowAndroidGL20.spritesDrawn;
    }

    public MainActivity.MyLiveWallpaperListener listener() {
        return (MainActivity.MyLiveWallpaperListener) service.getLiveWallpaper().getListener();
    }

    @Test
    public void start() {
        StartWallpaper run = show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        for (int i = 1; i <= 5; i++) {
            int sprites = run.frame();
            System.out.printf("frame %d: %d sprites drawn; birds at (%.0f, %.0f); rabbits at (%d, %d) (%d, %d) (%d, %d) (%d, %d);"
                            + " deer at (%d, %d)%n", i, sprites, scene.birdx, scene.birdy, scene.rabbit1x, scene.rabbit1y,
                    scene.rabbit2x, scene.rabbit2y, scene.rabbit3x, scene.rabbit3y, scene.rabbit4x, scene.rabbit4y,
                    scene.deerx, scene.deery);
        }
    }
}
