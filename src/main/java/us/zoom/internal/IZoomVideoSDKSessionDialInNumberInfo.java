/*
 * Reads one dial-in number entry from native code: country code, id and name, the display and raw
 * number, a numeric type and a dedicated-id flag. Every getter passes its long handle to a private
 * native method and returns the result unchanged, so nothing is cached between calls.
 */
package us.zoom.internal;

public class IZoomVideoSDKSessionDialInNumberInfo {
    public static String getCountryCode(long nativeHandle) {
        return getCountryCodeImpl(nativeHandle);
    }

    public static String getCountryId(long nativeHandle) {
        return getCountryIdImpl(nativeHandle);
    }

    public static String getCountryName(long nativeHandle) {
        return getCountryNameImpl(nativeHandle);
    }

    public static String getDisplayNumber(long nativeHandle) {
        return getDisplayNumberImpl(nativeHandle);
    }

    public static String getNumber(long nativeHandle) {
        return getNumberImpl(nativeHandle);
    }

    /**
     * The type comes back as a raw int; the wrapper maps it to no enum, leaving its meaning to
     * callers.
     */
    public static int getType(long nativeHandle) {
        return getTypeImpl(nativeHandle);
    }

    public static boolean isDedicateID(long nativeHandle) {
        return isDedicateIDImpl(nativeHandle);
    }

    private static native String getCountryCodeImpl(long nativeHandle);

    private static native String getCountryIdImpl(long nativeHandle);

    private static native String getCountryNameImpl(long nativeHandle);

    private static native String getDisplayNumberImpl(long nativeHandle);

    private static native String getNumberImpl(long nativeHandle);

    private static native int getTypeImpl(long nativeHandle);

    private static native boolean isDedicateIDImpl(long nativeHandle);
}
