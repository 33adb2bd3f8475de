/*
 * Static bridges to the native reference count of an I420 frame handle: canAddRef checks whether a
 * reference can be taken, addRef takes one and release drops one.
 */
package us.zoom.internal;

public class YUVRawDataI420 {
    public static boolean canAddRef(long handle) {
        return canAddRefImpl(handle);
    }

    public static boolean addRef(long handle) {
        return addRefImpl(handle);
    }

    public static int release(long handle) {
        return releaseImpl(handle);
    }

    private static native boolean canAddRefImpl(long handle);

    private static native boolean addRefImpl(long handle);

    private static native int releaseImpl(long handle);
}
