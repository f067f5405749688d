/*
 * Robolectric tests of the running wallpaper's listener. They cover sizing on first show, how many
 * sprites a frame draws, the frame-driven sequences of the rabbits and deer, settings that hide
 * animals, the preview flag, and swipe panning of the camera. Each test starts the wallpaper
 * through StartWallpaper, drives it with frames, resizes and touch events, and then reads the
 * listener's fields. The camera is read through reflection because its field is private.
 */
package com.s5.grasslivewallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /**
     * Joins the region names of an animation so a whole sequence can be compared as one string.
     * Every frame must be an AtlasRegion, or the cast fails.
     */
    private static String names(TextureRegion[] frames) {
        StringBuilder names = new StringBuilder();
        for (TextureRegion frame : frames) {
            names.append(((TextureAtlas.AtlasRegion) frame).name).append(' ');
        }
        return names.toString().trim();
    }

    private static float cameraX(StartWallpaper run) throws ReflectiveOperationException {
        java.lang.reflect.Field camera = MainActivity.MyLiveWallpaperListener.class.getDeclaredField("camera");
        camera.setAccessible(true);
        return ((OrthographicCamera) camera.get(run.listener())).position.x;
    }

    /**
     * Touches reach the listener only on the next frame, so the drag ends with one. Each extra
     * MOVE to the same toX pans one more step, which is how tests pan further.
     */
    private static void drag(StartWallpaper run, int fromX, int toX, int moves) {
        run.touch(MotionEvent.ACTION_DOWN, fromX, 600);
        for (int i = 0; i < moves; i++) {
            run.touch(MotionEvent.ACTION_MOVE, toX, 600);
        }
        run.touch(MotionEvent.ACTION_UP, toX, 600);
        run.frame();
    }

    @Test
    public void showingTheWallpaperCreatesAndSizesTheListener() {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        assertEquals(720f, scene.screenwidth, 0);
        // The field h holds the surface height.
        assertEquals(1280f, scene.h, 0);
        assertFalse(scene.landscape);
        // A 720-wide portrait surface places the first rabbit at -450.
        assertEquals(-450, scene.rabbit1x);
    }

    @Test
    public void oneFrameDrawsNineSprites() {
        // With all animals on, one frame draws 9 sprites.
        assertEquals(9, StartWallpaper.show(720, 1280, false).frame());
    }

    @Test
    public void rabbitsAndDeerChangeSequenceEveryHundredFrames() {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        run.frame();
        // The first frame picks sequence 2 for the rabbit (rabbit1 to rabbit5, then rabbit5 held)
        // and starts the deer's count at 100.
        assertEquals("rabbit1 rabbit2 rabbit3 rabbit4 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5", names(scene.rabbit1TR));
        assertEquals(2, scene.rabbit1random);
        assertEquals(100, scene.deertime);
        // The count drops by one each frame, so 99 more frames take it from 100 to 1 while the
        // rabbit's sequence stays the same.
        for (int i = 0; i < 99; i++) {
            run.frame();
        }
        assertEquals(2, scene.rabbit1random);
        assertEquals(1, scene.deertime);
        // Frame 101 starts a new period: the count goes back to 100, sequence 3 holds rabbit5
        // throughout, and the deer's sequence starts from deer1.
        run.frame();
        assertEquals("rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5", names(scene.rabbit1TR));
        assertEquals(3, scene.rabbit1random);
        assertEquals(100, scene.deertime);
        assertTrue(names(scene.deerearTR).startsWith("deer1 "));
    }

    @Test
    public void animalsTurnedOffInSettingsAreNotDrawn() {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        run.frame();
        // Turned off mid-run without a resize, the deer and the second bird are missing from the
        // very next frame: 7 of 9 sprites.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putBoolean("deer", false).putBoolean("bird2", false).commit();
        assertEquals(7, run.frame());
    }

    @Test
    public void previewEngineTellsTheListener() {
        StartWallpaper run = StartWallpaper.show(720, 1280, true);
        run.frame();
        assertTrue(run.listener().preview);
    }

    @Test
    public void swipePansThePortraitBackgroundWithinTheImage() throws ReflectiveOperationException {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        run.frame();
        // One 100-pixel drag to the right moves the camera 7 units left, and the same drag back
        // returns it to 0.
        drag(run, 300, 400, 1);
        assertEquals(-7f, cameraX(run), 0);
        drag(run, 300, 200, 1);
        assertEquals(0f, cameraX(run), 0);
        // Repeated moves keep panning until the camera stops at 357, and it stops at -357 the
        // other way.
        drag(run, 300, 200, 100);
        assertEquals(357f, cameraX(run), 0);
        drag(run, 300, 400, 200);
        assertEquals(-357f, cameraX(run), 0);
        run.resize(1280, 720);
        run.frame();
        // In landscape the same drag leaves the camera at 0, so panning happens only in portrait.
        drag(run, 300, 400, 5);
        assertEquals(0f, cameraX(run), 0);
    }
}
