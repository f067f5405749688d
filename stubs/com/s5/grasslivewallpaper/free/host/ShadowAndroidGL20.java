/*
 * Stand-in for the phone's GLES 2.0 behind libGDX's AndroidGL20, whose methods are all native. Shaders
 * compile and link, every other call does nothing, and each glDrawElements counts its indices / 6 as
 * sprites drawn, so a run can read what a frame drew.
 */
package com.s5.grasslivewallpaper.free.host;

import com.badlogic.gdx.graphics.GL20;

import java.nio.Buffer;
import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.badlogic.gdx.backends.android.AndroidGL20", isInAndroidSdk = false)
public class ShadowAndroidGL20 {
    public static int spritesDrawn;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int glCreateShader(int type) {
        // Every shader and program gets the name 1, where GLES hands out a distinct name on each
        // call.
        return 1;
    }

    @Implementation
    protected int glCreateProgram() {
        return 1;
    }

    @Implementation
    protected void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(0, pname == GL20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(0, pname == GL20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected void glDrawElements(int mode, int count, int type, Buffer indices) {
        spritesDrawn += count / 6;
    }

    @Implementation
    protected void glDrawElements(int mode, int count, int type, int indices) {
        spritesDrawn += count / 6;
    }
}
