/*
 * Manages one native listener registration at a time. setup drops any earlier listener, stores the
 * new one and registers it natively with the context, while release unregisters the stored
 * listener and clears it. The static block loads the native library before any of this runs.
 */
package app.plugin;

import android.content.Context;
import android.widget.Toast;

public final class ShieldManager {
    private static PluginListener listener;

    // Native methods; their names must match the native side.
    public static native void zqsps(PluginListener pluginListener);

    public static native void mbpjl(Context context, PluginListener pluginListener);

    static {
        NativeLoader.ensureLoaded();
        NativeRegistry.register(ShieldManager.class, 28099);
    }

    public static void setup(Context c, PluginListener lst) {
        // Releasing first unregisters the old listener before the static field is overwritten, so
        // only one listener stays registered natively.
        release();
        listener = lst;
        mbpjl(c, lst);
    }

    public static void release() {
        PluginListener pluginListener = listener;
        // With no stored listener, release does nothing, so calling it twice is harmless.
        if (pluginListener != null) {
            zqsps(pluginListener);
            listener = null;
        }
    }

    static void showHalfIntegrationToast(Context context) {
        // Must run on a thread that has a Looper, usually the main thread, because Toast requires
        // one.
        Toast.makeText(context, "Shield running in half-integration.", Toast.LENGTH_SHORT).show();
    }
}
