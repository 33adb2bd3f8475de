package us.zoom.internal.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;

/**
 * The TextureView kind of GL view of the SDK: its renderer hears of the SurfaceTexture's life on
 * the view's own render thread, where queued events run too. Drawing is the native renderer's.
 */
public class ZPGLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private GLSurfaceView.Renderer renderer;
    private Handler renderHandler;
    private boolean preserveEGLContextOnPause;

    public ZPGLTextureView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setPreserveEGLContextOnPause(boolean preserve) {
        preserveEGLContextOnPause = preserve;
    }

    public synchronized void queueEvent(Runnable task) {
        if (renderHandler == null) {
            HandlerThread thread = new HandlerThread("ZPGLTextureView");
            thread.start();
            renderHandler = new Handler(thread.getLooper());
        }
        renderHandler.post(task);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (renderer != null) {
            queueEvent(() -> {
                renderer.onSurfaceCreated(null, null);
                renderer.onSurfaceChanged(null, width, height);
            });
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (renderer != null) {
            queueEvent(() -> renderer.onSurfaceChanged(null, width, height));
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
