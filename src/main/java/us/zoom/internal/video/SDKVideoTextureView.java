/*
 * Forwards each GL hook of ZPGLTextureView, all of which run on its GL thread, to the
 * SDKVideoRender set on it; until one is set, the hooks do nothing. Unlike the SurfaceView kind,
 * it installs no renderer, so the render learns of surface creation, size, frames, loss and
 * context teardown only through these forwards. Main-thread tasks go through a handler on the main
 * looper, and queueEvent comes from the base class.
 */
package us.zoom.internal.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belrozo.videobox.view.video.VideoRenderer;

import javax.microedition.khronos.opengles.GL10;

/**
 * The TextureView kind of a ZoomVideoSDKVideoView's render view: its GL thread drives the
 * SDKVideoRender through the Listener calls.
 */
public class SDKVideoTextureView extends ZPGLTextureView implements BaseSDKVideoView {

    /** What the GL thread of the view tells its renderer. */
    public interface Listener {
        void onGLSurfaceCreated();

        void onGLSurfaceChanged(int width, int height);

        void onDrawFrame(GL10 gl, VideoRenderer renderer);

        void onSurfaceDestroyed();

        void beforeGLContextDestroyed();
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private SDKVideoRender mVideoRender;

    public SDKVideoTextureView(Context context, boolean translucent, int depth, int stencil) {
        super(context, translucent, depth, stencil);
    }

    public void setVideoRender(SDKVideoRender videoRender) {
        mVideoRender = videoRender;
    }

    @Override
    protected void onGLSurfaceCreated() {
        if (mVideoRender != null) {
            mVideoRender.onGLSurfaceCreated();
        }
    }

    @Override
    protected void onGLSurfaceChanged(int width, int height) {
        if (mVideoRender != null) {
            mVideoRender.onGLSurfaceChanged(width, height);
        }
    }

    @Override
    protected void onGLDrawFrame(GL10 gl) {
        if (mVideoRender != null) {
            // The render is also passed as the VideoRenderer, so it draws into itself.
            mVideoRender.onDrawFrame(gl, mVideoRender);
        }
    }

    @Override
    protected void onGLSurfaceDestroyed() {
        if (mVideoRender != null) {
            // Runs while the EGL surface is still current, before the base class unbinds and
            // destroys it.
            mVideoRender.onSurfaceDestroyed();
        }
    }

    @Override
    protected void beforeGLContextDestroyed() {
        if (mVideoRender != null) {
            // Reached either when the surface goes without a preserved context or when the view
            // leaves the window.
            mVideoRender.beforeGLContextDestroyed();
        }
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
