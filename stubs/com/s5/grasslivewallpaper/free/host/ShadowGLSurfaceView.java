/*
 * Stand-in for GLSurfaceView's GL thread, which cannot run under Robolectric (no GPU, no EGL). It keeps
 * the renderer, forwards the surface callbacks to it with a stand-in GL10, and draws a frame whenever
 * the run asks for one. Pausing, resuming and render requests do nothing: frames come only from drawFrame.
 */
package com.s5.grasslivewallpaper.free.host;

import android.opengl.GLSurfaceView;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    /** Answers every GL10 call with nothing: libGDX draws through GLES 2.0 (ShadowAndroidGL20). */
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, (proxy, method, args) -> {
                Class<?> type = method.getReturnType();
                return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
            });

    private GLSurfaceView.Renderer renderer;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void surfaceCreated(SurfaceHolder holder) {
        // The renderer gets null for the EGLConfig, where GLSurfaceView passes the configuration
        // it chose.
        renderer.onSurfaceCreated(GL, null);
    }

    @Implementation
    protected void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Called at once on the caller's thread, where GLSurfaceView passes the new size to the
        // renderer on its GL thread before the next frame.
        renderer.onSurfaceChanged(GL, width, height);
    }

    @Implementation
    protected void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Implementation
    protected void requestRender() {
    }

    /** One frame of the GL thread. */
    public void drawFrame() {
        renderer.onDrawFrame(GL);
    }
}
