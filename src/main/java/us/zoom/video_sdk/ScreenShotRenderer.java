/*
 * Implements a GLSurfaceView renderer that backs an external OES texture with a SurfaceTexture and
 * a Surface, hands that Surface to a SurfaceCallback, and pulls in new frames on each draw.
 * onSurfaceChanged rebuilds everything through initTexture at the new size, first releasing the
 * previous Surface, SurfaceTexture and texture. onDrawFrame then calls updateTexImage so frames
 * written to the Surface reach the texture. dispatchSurface and getSurface let callers fetch or
 * re-announce the current Surface outside the GL callbacks.
 */
package us.zoom.video_sdk;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.Surface;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;

public class ScreenShotRenderer implements GLSurfaceView.Renderer {
    public static final String TAG = "ScreenShotRenderer";
    public final SurfaceCallback callback;
    public SurfaceTexture surfaceTexture = null;
    public Surface surface = null;
    public int width;
    public int height;
    /**
     * External OES is the texture target that a SurfaceTexture attaches to.
     */
    public static final int TEXTURE_TARGET = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
    private int glTextureId = 0;

    public ScreenShotRenderer(SurfaceCallback surfaceCallback) {
        this.callback = surfaceCallback;
    }

    /**
     * The old Surface is released first, then its SurfaceTexture, and the GL texture is deleted
     * last.
     */
    public final void initTexture(int width, int height) {
        releaseSurface();
        if (this.surfaceTexture != null) {
            this.surfaceTexture.release();
        }
        this.surfaceTexture = null;
        // Zero means no texture exists, so positive names are the only ones deleted.
        if (this.glTextureId > 0) {
            GLES20.glDeleteTextures(1, new int[]{this.glTextureId}, 0);
            this.glTextureId = 0;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        this.glTextureId = textureId;
        // If the generated name is 0, no SurfaceTexture or Surface is built and the callback is
        // not called.
        if (textureId > 0) {
            GLES20.glBindTexture(TEXTURE_TARGET, textureId);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGB, width, height, 0, GLES20.GL_RGB, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(TEXTURE_TARGET, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLES20.glBindTexture(TEXTURE_TARGET, 0);
            ZMLog.d(TAG, "glSurfaceTex=%d", textureId);
            this.surfaceTexture = new SurfaceTexture(textureId);
            // Sets the buffer size producers write at, for example 1080 by 1920 after
            // onSurfaceChanged(gl, 1080, 1920).
            this.surfaceTexture.setDefaultBufferSize(width, height);
            this.width = width;
            this.height = height;
            this.surface = new Surface(this.surfaceTexture);
            // The callback runs synchronously on the calling GL thread, before initTexture
            // returns.
            this.callback.onSurfaceReady(this.surface, this.width, this.height);
        }
    }

    public void releaseSurface() {
        Surface surface = this.surface;
        if (surface != null) {
            surface.release();
        }
        this.surface = null;
    }

    public boolean dispatchSurface() {
        Surface surface = this.surface;
        // Before the first successful initTexture the surface is null and the size is 0, so this
        // returns false without calling back.
        if (surface == null || this.width == 0 || this.height == 0) {
            return false;
        }
        this.callback.onSurfaceReady(surface, this.width, this.height);
        return true;
    }

    @Override
    public void onDrawFrame(GL10 gl10) {
        synchronized (this) {
            if (this.surfaceTexture != null) {
                // Pulls the newest frame into the texture. Before any SurfaceTexture exists, a
                // draw does nothing.
                this.surfaceTexture.updateTexImage();
            }
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl10, int width, int height) {
        ZMLog.d(TAG, "onSurfaceChanged() width=%d, height=%d", width, height);
        initTexture(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl10, EGLConfig eGLConfig) {
        ZMLog.i(TAG, "onSurfaceCreated ==> ");
    }

    public Surface getSurface() {
        // Builds a new Surface when releaseSurface has cleared it but a SurfaceTexture still
        // exists, and returns null when neither exists. Unlike initTexture, it does not notify the
        // callback.
        if (this.surface == null) {
            Surface surface = null;
            if (this.surfaceTexture != null) {
                surface = new Surface(this.surfaceTexture);
            }
            this.surface = surface;
        }
        return this.surface;
    }
}
