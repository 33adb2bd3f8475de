package us.zoom.internal.video;

import android.content.Context;
import android.graphics.PixelFormat;

public class SDKVideoSurfaceView extends ZPGLSurfaceView implements BaseSDKVideoView {
    public SDKVideoSurfaceView(Context context, boolean translucent, int depthSize, int stencilSize) {
        super(context);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, translucent ? 8 : 0, depthSize, stencilSize);
        if (translucent) {
            getHolder().setFormat(PixelFormat.TRANSLUCENT);
        }
    }

    public void setVideoRender(SDKVideoRender videoRender) {
        setRenderer(videoRender);
    }

    @Override
    public void postRun(Runnable task) {
        post(task);
    }

    @Override
    public void setSDKRenderMode(int renderMode) {
        setRenderMode(renderMode);
    }
}
