/*
 * Loads the app's native library once, before any class with native methods runs, and hands the
 * application to the native side once it has its base context.
 */
package app.plugin;

import android.app.Application;

public final class NativeLoader {
    private static final String LIBRARY = "plugin";
    private static boolean loaded;

    private NativeLoader() {
    }

    private static native void attachApplication(Application application);

    public static synchronized void load() {
        if (!loaded) {
            System.loadLibrary(LIBRARY);
            loaded = true;
        }
    }

    public static void ensureLoaded() {
        load();
    }

    public static void attach(Application application) {
        load();
        attachApplication(application);
    }
}
