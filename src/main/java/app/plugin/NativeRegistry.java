/*
 * Binds the native methods of a class to the native shield core under the class's id. The class
 * calling it loads the native library first (NativeLoader).
 */
package app.plugin;

public final class NativeRegistry {
    private NativeRegistry() {
    }

    public static native void register(Class<?> target, int id);
}
