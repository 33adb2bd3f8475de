/*
 * Surface-texture callbacks and render requests arrive on the UI thread and are turned into tasks
 * on a HandlerThread made at first need. createSurface, destroySurface and drawFrame run only
 * inside those tasks, so only that thread touches the EGL fields. While the mode is continuous,
 * each draw posts the next one 16 ms later. Leaving the window destroys the context, clears the
 * handler and quits the thread, so a later request starts a new thread.
 */
package us.zoom.internal.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.TextureView;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.core.helper.ZMLog;

/**
 * A TextureView drawn with OpenGL ES 2 on a GL thread of its own, as GLSurfaceView does for a
 * SurfaceView: the EGL context is made when the surface first comes, frames are drawn when asked
 * (or continuously), and the context is kept over a lost surface when setPreserveEGLContextOnPause
 * asks for it. Subclasses draw in the on* hooks, which run on the GL thread.
 */
public class ZPGLTextureView extends TextureView implements TextureView.SurfaceTextureListener {
    private static final String TAG = "ZPGLTextureView";
    /**
     * Attribute key passed with the value 2 when the context is made.
     */
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    /**
     * Value for EGL_RENDERABLE_TYPE, so only configs usable with ES 2 match.
     */
    private static final int EGL_OPENGL_ES2_BIT = 4;
    /**
     * Delay before the next continuous draw: at most about 62 frames a second (1000 / 16), and
     * fewer as drawing itself takes time.
     */
    private static final long FRAME_INTERVAL_MS = 16;

    private final int[] mConfigSpec;
    private HandlerThread mGLThread;
    private Handler mGLHandler;
    /**
     * Volatile because it is set on the caller's thread and read by drawFrame on the GL thread.
     */
    private volatile int mRenderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private volatile boolean mPreserveEGLContextOnPause;

    private EGL10 mEgl;
    private EGLDisplay mEglDisplay;
    private EGLConfig mEglConfig;
    private EGLContext mEglContext;
    private EGLSurface mEglSurface;

    /**
     * A single shared instance lets removeCallbacks drop a pending draw before posting, so at most
     * one draw stays queued.
     */
    private final Runnable mDrawRunnable = new Runnable() {
        @Override
        public void run() {
            drawFrame();
        }
    };

    public ZPGLTextureView(Context context, boolean translucent, int depth, int stencil) {
        super(context);
        setOpaque(!translucent);
        // For example, translucent with depth 16 and stencil 0 asks for 8-bit red, green, blue and
        // alpha, a 16-bit depth buffer and no stencil; opaque asks for 0 alpha bits.
        mConfigSpec = new int[] {
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8, EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, translucent ? 8 : 0, EGL10.EGL_DEPTH_SIZE, depth,
                EGL10.EGL_STENCIL_SIZE, stencil, EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE};
        setSurfaceTextureListener(this);
    }

    public void setPreserveEGLContextOnPause(boolean preserveOnPause) {
        mPreserveEGLContextOnPause = preserveOnPause;
    }

    public void setRenderMode(int renderMode) {
        mRenderMode = renderMode;
        // Continuous mode starts the loop at once. RENDERMODE_WHEN_DIRTY stops it, because
        // drawFrame re-posts only while the mode is continuous.
        if (renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            requestRender();
        }
    }

    public void requestRender() {
        Handler handler = getGLHandler();
        // This also drops a delayed continuous draw, so the frame is drawn now instead.
        handler.removeCallbacks(mDrawRunnable);
        handler.post(mDrawRunnable);
    }

    /** Runs the task on the GL thread. */
    public void queueEvent(Runnable task) {
        getGLHandler().post(task);
    }

    /**
     * Synchronized because the UI thread and the GL thread both read and reset these fields. The
     * thread is started here on first use, so any post can create it.
     */
    private synchronized Handler getGLHandler() {
        if (mGLHandler == null) {
            mGLThread = new HandlerThread(TAG);
            mGLThread.start();
            mGLHandler = new Handler(mGLThread.getLooper());
        }
        return mGLHandler;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // If no config, context or surface could be made, no size change or draw follows.
                if (createSurface(surface)) {
                    onGLSurfaceChanged(width, height);
                    drawFrame();
                }
            }
        });
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, final int width, final int height) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // A size change is ignored while there is no EGL surface.
                if (mEglSurface != null) {
                    onGLSurfaceChanged(width, height);
                    drawFrame();
                }
            }
        });
    }

    /** The surface texture is released on the GL thread, once the EGL surface on it is gone. */
    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        queueEvent(new Runnable() {
            @Override
            public void run() {
                destroySurface();
                surface.release();
            }
        });
        // Returning false keeps TextureView from releasing the texture itself, leaving that to the
        // task above.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /** Off the window the GL thread ends, after the surface, with the context kept over pauses. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Checked without getGLHandler, so a view whose thread never started does not start one
        // just to end it.
        synchronized (this) {
            if (mGLHandler == null) {
                return;
            }
        }
        queueEvent(new Runnable() {
            @Override
            public void run() {
                // The context is destroyed here even when preserving was asked for, since the
                // thread ends with it.
                if (mEglContext != null) {
                    beforeGLContextDestroyed();
                    mEgl.eglDestroyContext(mEglDisplay, mEglContext);
                    mEglContext = null;
                }
                HandlerThread thread;
                // Cleared under the lock, so a later queueEvent or requestRender makes a new
                // thread instead of posting to this quitting one.
                synchronized (ZPGLTextureView.this) {
                    thread = mGLThread;
                    mGLThread = null;
                    mGLHandler = null;
                }
                // A second detach, queued before the first one ran, finds the thread already ended
                if (thread != null) {
                    // quitSafely runs the messages already due and drops later ones, such as the
                    // delayed continuous draw.
                    thread.quitSafely();
                }
            }
        });
    }

    private boolean createSurface(SurfaceTexture surface) {
        // A context kept from a preserved pause is reused, and only the window surface is made
        // anew.
        boolean newContext = mEglContext == null;
        if (newContext) {
            mEgl = (EGL10) EGLContext.getEGL();
            mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            mEgl.eglInitialize(mEglDisplay, new int[2]);
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // On failure mEglContext stays null, so the next available surface tries the whole
            // setup again.
            if (!mEgl.eglChooseConfig(mEglDisplay, mConfigSpec, configs, 1, count) || count[0] == 0) {
                ZMLog.e(TAG, "createSurface: no EGL config");
                return false;
            }
            mEglConfig = configs[0];
            // EGL_NO_CONTEXT means the new context shares nothing with another context.
            mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT,
                    new int[] {EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE});
        }
        mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, surface, null);
        if (mEglSurface == null || mEglSurface == EGL10.EGL_NO_SURFACE
                || !mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext)) {
            ZMLog.e(TAG, "createSurface: EGL error 0x%x", mEgl.eglGetError());
            // Cleared so that drawFrame and size changes skip until a later surface succeeds.
            mEglSurface = null;
            return false;
        }
        if (newContext) {
            // Called only for a new context: a reused one keeps its GL objects, so subclasses are
            // not asked to make them again.
            onGLSurfaceCreated();
        }
        return true;
    }

    private void destroySurface() {
        if (mEglSurface == null) {
            return;
        }
        // The hook runs while the surface and context are still current.
        onGLSurfaceDestroyed();
        mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
        mEglSurface = null;
        // When preserving, the context is kept, and the next createSurface finds it and skips the
        // setup.
        if (!mPreserveEGLContextOnPause) {
            beforeGLContextDestroyed();
            mEgl.eglDestroyContext(mEglDisplay, mEglContext);
            mEglContext = null;
        }
    }

    private void drawFrame() {
        // No surface means no draw and no re-post, so the continuous loop stops until
        // onSurfaceTextureAvailable draws again.
        if (mEglSurface == null) {
            return;
        }
        onGLDrawFrame((GL10) mEglContext.getGL());
        mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
        Handler handler;
        synchronized (this) {
            // Read under the lock because teardown clears it; null means the thread is ending, so
            // the loop is not continued.
            handler = mGLHandler;
        }
        if (handler != null && mRenderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
            handler.removeCallbacks(mDrawRunnable);
            handler.postDelayed(mDrawRunnable, FRAME_INTERVAL_MS);
        }
    }

    /** The EGL context was made: GL resources are to be made again. */
    protected void onGLSurfaceCreated() {
    }

    /**
     * Called with the view size after each successful surface creation and each size change, just
     * before a draw.
     */
    protected void onGLSurfaceChanged(int width, int height) {
    }

    /**
     * Called with the context and surface current; the buffers are swapped after it returns.
     */
    protected void onGLDrawFrame(GL10 gl) {
    }

    /** The surface is going away; the context may stay (see setPreserveEGLContextOnPause). */
    protected void onGLSurfaceDestroyed() {
    }

    /**
     * Called just before the context is destroyed, either from destroySurface when not preserving
     * or when the view leaves the window.
     */
    protected void beforeGLContextDestroyed() {
    }
}
