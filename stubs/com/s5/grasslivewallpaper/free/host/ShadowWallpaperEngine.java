/*
 * Stand-in for the wallpaper picker's side of an engine: on a phone the system attaches the engine and
 * tells it whether it is a preview. Here nothing attaches it, so isPreview answers from a flag the run sets.
 */
package com.s5.grasslivewallpaper.free.host;

import android.service.wallpaper.WallpaperService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WallpaperService.Engine.class)
public class ShadowWallpaperEngine {
    /**
     * This starts false, so an engine counts as not a preview until a run sets it.
     */
    public boolean preview;

    @Implementation
    protected boolean isPreview() {
        return preview;
    }
}
