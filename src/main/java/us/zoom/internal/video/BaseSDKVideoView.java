package us.zoom.internal.video;

/**
 * The GL view that an SDKVideoRender draws into: SDKVideoSurfaceView or SDKVideoTextureView.
 */
public interface BaseSDKVideoView {
    /** Runs the task on the main thread. */
    void postRun(Runnable task);

    /** Sets the render mode, GLSurfaceView.RENDERMODE_WHEN_DIRTY or RENDERMODE_CONTINUOUSLY. */
    void setSDKRenderMode(int renderMode);

    /** Runs the task on the view's GL thread. */
    void queueEvent(Runnable task);
}
