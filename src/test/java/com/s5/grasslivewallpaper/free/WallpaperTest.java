package com.s5.grasslivewallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    private static String names(TextureRegion[] frames) {
        StringBuilder names = new StringBuilder();
        for (TextureRegion frame : frames) {
            names.append(((TextureAtlas.AtlasRegion) frame).name).append(' ');
        }
        return names.toString().trim();
    }

    @Test
    public void showingTheWallpaperCreatesAndSizesTheListener() {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        assertEquals(720f, scene.screenwidth, 0);
        assertEquals(1280f, scene.h, 0);
        assertFalse(scene.landscape);
        assertEquals(-450, scene.rabbit1x);
    }

    @Test
    public void oneFrameDrawsNineSprites() {
        assertEquals(9, StartWallpaper.show(720, 1280, false).frame());
    }

    @Test
    public void rabbitsAndDeerChangeSequenceEveryHundredFrames() {
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        run.frame();
        assertEquals("rabbit1 rabbit2 rabbit3 rabbit4 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5 rabbit5", names(scene.rabbit1TR));
        assertEquals(2, scene.rabbit1random);
        assertEquals(100, scene.deertime);
        for (int i = 0; i < 99; i++) {
            run.frame();
        }
        assertEquals(2, scene.rabbit1random);
        assertEquals(1, scene.deertime);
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
}
