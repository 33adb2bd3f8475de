/*
 * Reads a virtual background item's type, image file path and image name from native code through
 * a long handle, along with whether the item can be deleted.
 */
package us.zoom.internal;

public class IVirtualBackgroundItem {
    /**
     * The type comes back as a raw int code, with no conversion here.
     */
    public static int getType(long handle) {
        return getTypeImpl(handle);
    }

    public static String getImageFilePath(long handle) {
        return getImageFilePathImpl(handle);
    }

    public static boolean canVirtualBackgroundBeDeleted(long handle) {
        return canVirtualBackgroundBeDeletedImpl(handle);
    }

    public static String getImageName(long handle) {
        return getImageNameImpl(handle);
    }

    private static native int getTypeImpl(long handle);

    private static native String getImageFilePathImpl(long handle);

    private static native boolean canVirtualBackgroundBeDeletedImpl(long handle);

    private static native String getImageNameImpl(long handle);
}
