/*
 * Robolectric tests that the settings screen and the running wallpaper agree. Values picked on
 * SettingsActivity land in the "settings" file, and the wallpaper's listener uses them after its
 * next resize or frame. Each test starts the wallpaper through StartWallpaper and reads the
 * listener's fields directly. Helpers pick list entries as a tap would and report which background
 * image file the texture was loaded from.
 */
package com.s5.grasslivewallpaper.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.service.wallpaper.WallpaperService;

import com.badlogic.gdx.graphics.glutils.FileTextureData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Opens the same file the activity writes, so the assertions see exactly what the screen
     * stored.
     */
    private static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** Picks an entry of a list in the settings screen, as a tap on it does. */
    private static void choose(String key, String value) {
        // Builds a fresh activity on each call. ListPreference.setValue saves at once, so the
        // value is in the file before the wallpaper next reads it.
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) screen.findPreference(key)).setValue(value);
    }

    private static String picture(MainActivity.MyLiveWallpaperListener scene) {
        // Gives the path of the file behind the background region's texture. The cast holds only
        // while that texture was loaded from a file.
        return ((FileTextureData) scene.regionback.getTexture().getTextureData()).getFileHandle().path();
    }

    @Test
    public void screenStoresChoicesThatTheWallpaperUses() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The first wallpaper service in the manifest must name SettingsActivity as its settings
        // screen, because that is how the picker opens it.
        ResolveInfo wallpaper = app.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        assertEquals(SettingsActivity.class.getName(), new WallpaperInfo(app, wallpaper).getSettingsActivity());

        StartWallpaper run = StartWallpaper.show(1280, 720, false);
        SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((ListPreference) screen.findPreference("background")).setValue("1");
        ((CheckBoxPreference) screen.findPreference("deer")).setChecked(false);
        assertEquals("1", settings().getString("background", null));
        assertFalse(settings().getBoolean("deer", true));

        // Turning to portrait 720x1280 gives rabbit1x = (int) -(720 / 1.11) = (int) -648.6 = -648.
        // With the deer off, a frame draws 8 sprites, one fewer than the 9 drawn with everything
        // on.
        run.resize(720, 1280);
        assertEquals((int) -(720 / 1.11), run.listener().rabbit1x);
        assertEquals(8, run.frame());
    }

    @Test
    public void backgroundTwoOnLandscapeGivesTheLandscapeLayout() {
        choose("background", "2");
        StartWallpaper run = StartWallpaper.show(1280, 720, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        assertTrue(scene.landscape);
        // The landscape layout scales from the width: 1280 / 6.12 is about 209.2, so deerx is
        // -209.
        assertEquals(-(int) (1280 / 6.12), scene.deerx);
        assertEquals((int) (1280 / 5.12), scene.rabbit1x);
        assertEquals("data/background2.jpg", picture(scene));

        // After choosing 3, the resize that follows loads background3, so a new background is
        // picked up when the surface changes.
        choose("background", "3");
        run.resize(720, 1280);
        assertEquals("data/background3.jpg", picture(scene));
    }

    @Test
    public void birdsFlyAtTheChosenSpeedAndTurnAtTheChosenLength() {
        choose("speedofbirds", "3");
        choose("timeofbirds", "1");
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        MainActivity.MyLiveWallpaperListener scene = run.listener();
        run.frame();
        // After the first frame the birds start at x = 205.
        assertEquals(205f, scene.birdx, 0);
        // Frames run until the birds turn at the far end, whose length comes from the
        // "timeofbirds" choice.
        while (!scene.birdsw) {
            run.frame();
        }
        // The turn lands within one 5-unit step past 864. The width flips to -75, so the birds are
        // drawn mirrored, and birdy is picked again within the sky band above the grass.
        assertTrue(scene.birdx > 864 && scene.birdx <= 869);
        assertEquals(-75, scene.birdwidth);
        assertTrue(scene.birdy >= scene.grassheight && scene.birdy < scene.grassheight + scene.skyramdom);
        float turnedAt = scene.birdx;
        run.frame();
        // Speed choice 3 moves the birds 5 units a frame, now toward smaller x after the turn.
        assertEquals(turnedAt - 5, scene.birdx, 0);
    }

    @Test
    public void listValueOutsideOneToThreeKeepsThePreviousSetting() {
        choose("speedofbirds", "3");
        StartWallpaper run = StartWallpaper.show(720, 1280, false);
        // Written straight to the file, because the list on the screen never offers "9".
        settings().edit().putString("speedofbirds", "9").commit();
        // The resize makes the listener read the settings again. Because 9 is outside 1..3,
        // birdspeed keeps 5, the value for choice 3.
        run.resize(1280, 720);
        assertEquals(5f, run.listener().birdspeed, 0);
    }
}
