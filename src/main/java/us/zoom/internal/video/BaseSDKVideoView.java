package us.zoom.internal.video;

/**
 * The GL view inside a ZoomVideoSDKVideoView that an SDKVideoRender draws into.
 */
public interface BaseSDKVideoView {
    /** Runs the task on the view's (main) thread. */
    void postRun(Runnable task);

    /** One of GLSurfaceView's RENDERMODE_ values. */
    void setSDKRenderMode(int renderMode);

    /** Runs the task on the view's GL thread. */
    void queueEvent(Runnable task);
}
