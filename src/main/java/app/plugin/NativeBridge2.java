/*
 * Holds a single native static method, which is bound by the static initializer when the class
 * first loads.
 */
package app.plugin;

public class NativeBridge2 {

    // Loads the native library and registers this class's native methods.
    static {
        NativeLoader.load();
        NativeRegistry.register(NativeBridge2.class, 28103);
    }

    public static native void hljmt();
}
