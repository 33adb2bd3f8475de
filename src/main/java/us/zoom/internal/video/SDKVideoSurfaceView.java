/*
 * Hands the SDKVideoRender to GLSurfaceView as its renderer and tells it when the surface goes
 * away. Tasks for the main thread are posted through a handler made on the main looper.
 */
package us.zoom.internal.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

/**
 * The SurfaceView kind of a ZoomVideoSDKVideoView's render view: its GL thread drives the
 * SDKVideoRender.
 */
public class SDKVideoSurfaceView extends ZPGLSurfaceView implements BaseSDKVideoView {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SDKVideoRender mVideoRender;

    public SDKVideoSurfaceView(Context context, boolean translucent, int depth, int stencil) {
        super(context, translucent, depth, stencil);
    }

    public void setVideoRender(SDKVideoRender videoRender) {
        mVideoRender = videoRender;
        // GLSurfaceView accepts setRenderer only once per view, and setRenderMode only after it,
        // so setSDKRenderMode belongs after this call.
        setRenderer(videoRender);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mVideoRender != null) {
            // Called before super so that the render hears of the loss while the GL thread still
            // holds its surface.
            mVideoRender.onSurfaceDestroyed();
        }
        super.surfaceDestroyed(holder);
    }

    @Override
    public void postRun(Runnable task) {
        mMainHandler.post(task);
    }

    @Override
    public void setSDKRenderMode(int renderMode) {
        setRenderMode(renderMode);
    }
}
