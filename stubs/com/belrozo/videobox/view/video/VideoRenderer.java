/*
 * Stand-in for the video SDK's closed native video renderer (com.belrozo.videobox), which no
 * registry serves: the members that the SDK's SDKVideoRender uses. It passes the GL view's
 * surface callbacks on and keeps the renderer's state; the native drawing of each render group
 * is not here, so a group has no GL work to run or remove.
 */
package com.belrozo.videobox.view.video;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.internal.video.BaseSDKVideoView;

public class VideoRenderer implements GLSurfaceView.Renderer {
    protected BaseSDKVideoView mGLView;
    protected int mGroupIndex;
    private boolean initialized;
    private boolean running;
    private float fps;
    private long glThreadId;

    public VideoRenderer(BaseSDKVideoView glView, int groupIndex) {
        this.mGLView = glView;
        this.mGroupIndex = groupIndex;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initialize() {
        initialized = true;
    }

    public void startRenderer(float fps) {
        this.fps = fps;
        running = true;
    }

    public void stopRenderer() {
        running = false;
    }

    public void setGlThreadId(long threadId) {
        glThreadId = threadId;
    }

    public void nativeGLRun(int groupIndex) {
    }

    public void nativeRemoveGroup(int groupIndex) {
    }

    public void onGLSurfaceCreated() {
    }

    public void onGLSurfaceChanged(int width, int height) {
    }

    public void onDrawFrame(GL10 gl, VideoRenderer renderer) {
    }

    public void beforeGLContextDestroyed() {
        initialized = false;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        setGlThreadId(Thread.currentThread().getId());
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
}
