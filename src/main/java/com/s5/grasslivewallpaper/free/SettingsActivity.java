/*
 * Shows the preference screen from R.xml.settings, with every choice saved to the file the
 * wallpaper reads.
 */
package com.s5.grasslivewallpaper.free;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen, opened by the wallpaper picker (res/xml/wallpaper.xml). It stores into the
 * preferences file "settings", which the wallpaper reads through Gdx.app.getPreferences("settings").
 */
public class SettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before the screen is inflated, so that initial values are read from
        // this file and defaults are written to it, not to the app's default preferences file.
        getPreferenceManager().setSharedPreferencesName("settings");
        addPreferencesFromResource(R.xml.settings);
    }
}
