package us.zoom.internal.video;

import android.content.Context;
import android.graphics.SurfaceTexture;

public class SDKVideoTextureView extends ZPGLTextureView implements BaseSDKVideoView {
    public interface Listener {
        void onSurfaceDestroyed();
    }

    private Listener listener;

    public SDKVideoTextureView(Context context, boolean translucent, int depthSize, int stencilSize) {
        super(context);
        setOpaque(!translucent);
    }

    public void setVideoRender(SDKVideoRender videoRender) {
        listener = videoRender;
        setRenderer(videoRender);
    }

    @Override
    public void postRun(Runnable task) {
        post(task);
    }

    /**
     * The texture view draws when the native renderer delivers a frame, whatever the mode.
     */
    @Override
    public void setSDKRenderMode(int renderMode) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
        return super.onSurfaceTextureDestroyed(surface);
    }
}
