/*
 * Stand-in for javax.microedition.khronos.egl.EGL10 on the test class path (see EGLContext): only the
 * calls libGDX makes, and the object constants built here, because the real interface builds them
 * through native code.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public interface EGL10 extends EGL {
    int EGL_RED_SIZE = 0x3024;
    int EGL_GREEN_SIZE = 0x3023;
    int EGL_BLUE_SIZE = 0x3022;
    int EGL_DEPTH_SIZE = 0x3025;

    Object EGL_DEFAULT_DISPLAY = null;
    EGLDisplay EGL_NO_DISPLAY = new EGLDisplay() { };
    EGLContext EGL_NO_CONTEXT = new EGLContext() {
        @Override
        public GL getGL() {
            // Null here, where Android's no-context object still returns a GL object.
            return null;
        }
    };
    EGLSurface EGL_NO_SURFACE = new EGLSurface() { };

    EGLDisplay eglGetDisplay(Object nativeDisplay);

    boolean eglInitialize(EGLDisplay display, int[] majorMinor);

    boolean eglTerminate(EGLDisplay display);

    boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count);

    boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value);

    EGLContext eglGetCurrentContext();
}
