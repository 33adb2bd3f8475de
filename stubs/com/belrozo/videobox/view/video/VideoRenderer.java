/*
 * Stand-in for com.belrozo.videobox's VideoRenderer, the Java face of the SDK's native video
 * renderer (nydus), which no registry serves. It hands the GL view's callbacks to its subclass and
 * keeps the state its callers read; the native renderer's drawing is not here, so it draws nothing.
 */
package com.belrozo.videobox.view.video;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.internal.video.BaseSDKVideoView;

public abstract class VideoRenderer implements GLSurfaceView.Renderer {
    protected BaseSDKVideoView mGLView;
    protected int mGroupIndex;
    private boolean mInitialized;

    public VideoRenderer(BaseSDKVideoView glView, int groupIndex) {
        mGLView = glView;
        mGroupIndex = groupIndex;
    }

    public abstract void onDrawFrame(GL10 gl, VideoRenderer renderer);

    public abstract void onGLSurfaceChanged(int width, int height);

    public abstract void onSurfaceDestroyed();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        onGLSurfaceCreated();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        onGLSurfaceChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        onDrawFrame(gl, this);
    }

    public void onGLSurfaceCreated() {
    }

    public void beforeGLContextDestroyed() {
        mInitialized = false;
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void initialize() {
        mInitialized = true;
    }

    public void startRenderer(float fps) {
    }

    public void stopRenderer() {
    }

    public void setGlThreadId(long glThreadId) {
    }

    public void nativeGLRun(int groupIndex) {
    }

    public void nativeRemoveGroup(int groupIndex) {
    }
}
