/*
 * Stand-in for the phone's EGL, which Robolectric lacks (Android's EGL is native and javax.* is never
 * instrumented). It replaces javax.microedition.khronos.egl.EGLContext on the test class path; getEGL
 * answers a display with one 5-6-5 configuration and a 16-bit depth buffer. No surface is ever drawn.
 */
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
    private static final EGL EGL_INSTANCE = new StandInEgl();

    public static EGL getEGL() {
        return EGL_INSTANCE;
    }

    public abstract GL getGL();

    static final class StandInEgl implements EGL10 {
        private static final EGLDisplay DISPLAY = new EGLDisplay() { };
        private static final EGLConfig CONFIG = new EGLConfig() { };

        @Override
        public EGLDisplay eglGetDisplay(Object nativeDisplay) {
            return DISPLAY;
        }

        @Override
        public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
            // Reports success without writing a version into majorMinor, which EGL would fill in.
            return true;
        }

        @Override
        public boolean eglTerminate(EGLDisplay display) {
            return true;
        }

        @Override
        public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
            if (configs != null && size > 0) {
                configs[0] = CONFIG;
            }
            // The requested attributes are ignored, so every request matches exactly one
            // configuration.
            count[0] = 1;
            return true;
        }

        @Override
        public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
            switch (attribute) {
                case EGL_RED_SIZE: case EGL_BLUE_SIZE: value[0] = 5; break;
                case EGL_GREEN_SIZE: value[0] = 6; break;
                case EGL_DEPTH_SIZE: value[0] = 16; break;
                default: value[0] = 0;
            }
            return true;
        }

        @Override
        public EGLContext eglGetCurrentContext() {
            return EGL_NO_CONTEXT;
        }
    }
}
