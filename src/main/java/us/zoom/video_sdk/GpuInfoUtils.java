/*
 * Returns the GPU renderer string, computed on the first call and cached in a static field under
 * the class lock. queryRenderer initialises the default EGL display, picks an OpenGL ES 2 config
 * with pbuffer support, creates a context and a 1x1 pbuffer, makes them current and reads
 * GL_RENDERER. Any failure along the way yields "". Once a display has been obtained, the finally
 * block unbinds and destroys the surface and context and terminates the display on every exit
 * path.
 */
package us.zoom.video_sdk;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import us.zoom.core.helper.ZMLog;

/** The GPU's renderer name, read once from a small offscreen OpenGL ES context; "" when none can be made. */
public class GpuInfoUtils {
    private static final String TAG = "GpuInfoUtils";
    /**
     * null means the renderer has not been queried yet. A failed query caches "", which is not
     * null, so the query is never retried.
     */
    private static String gpuVersion;

    /**
     * synchronized makes concurrent first callers wait, so queryRenderer runs at most once.
     */
    public static synchronized String getGPUVersion() {
        if (gpuVersion == null) {
            gpuVersion = queryRenderer();
        }
        return gpuVersion;
    }

    private static String queryRenderer() {
        EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        EGLContext context = EGL14.EGL_NO_CONTEXT;
        EGLSurface surface = EGL14.EGL_NO_SURFACE;
        try {
            display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
            // eglInitialize writes the major version into version[0] and the minor into
            // version[1]; neither value is used afterwards.
            int[] version = new int[2];
            if (display == null || display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, version, 0, version, 1)) {
                return "";
            }
            int[] attribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            // Only one matching config is requested, and count[0] reports whether any config
            // matched the attributes.
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            if (!EGL14.eglChooseConfig(display, attribs, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return "";
            }
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // A 1x1 offscreen surface is enough because glGetString only needs a current context.
            // If creating the context or surface fails, eglMakeCurrent fails and the method
            // returns "".
            surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            if (!EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return "";
            }
            String renderer = GLES20.glGetString(GLES20.GL_RENDERER);
            return renderer == null ? "" : renderer;
        } catch (Throwable t) {
            ZMLog.w(TAG, t, "no GPU info");
            return "";
        } finally {
            if (display != null && display != EGL14.EGL_NO_DISPLAY) {
                // The context and surface are unbound before being destroyed, because EGL defers
                // destroying a context or surface that is still current.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                    EGL14.eglDestroySurface(display, surface);
                }
                if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                    EGL14.eglDestroyContext(display, context);
                }
                EGL14.eglTerminate(display);
            }
        }
    }
}
