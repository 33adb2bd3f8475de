/*
 * Static read-only accessors for a microphone device held in native code. Each method passes the
 * long context to a private native method and returns its ID, name or selected flag unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKMicDevice {
    private static native String getDeviceIdImpl(long context) ;
    public static String getDeviceId(long context) {
        return getDeviceIdImpl(context);
    }

    private static native String getDeviceNameImpl(long context) ;
    public static String getDeviceName(long context) {
        return getDeviceNameImpl(context);
    }

    private static native boolean isSelectedDeviceImpl(long context) ;
    public static boolean isSelectedDevice(long context) {
        return isSelectedDeviceImpl(context);
    }

}
