/*
 * Native entry points, with a static initializer that loads the native library and registers this
 * class under 27703 before any method can run.
 */
package app.plugin;

public class NativeCore {
    static {
        NativeLoader.ensureLoaded();
        NativeRegistry.register(NativeCore.class, 27703);
    }

    // Native methods; their names must match the native side.
    public static native void feboc();

    public static native boolean gcenr(CheckTarget target);

    public static native void ngqrs(byte[] data);

    public static native String pzrwq();
}
