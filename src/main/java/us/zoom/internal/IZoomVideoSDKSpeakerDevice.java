/*
 * Reads one speaker device's id, name and selected flag from native code, each getter forwarding
 * its long handle to a private native method and returning the result unchanged.
 */
package us.zoom.internal;

public class IZoomVideoSDKSpeakerDevice {
    public static String getDeviceId(long nativeHandle) {
        return getDeviceIdImpl(nativeHandle);
    }

    public static String getDeviceName(long nativeHandle) {
        return getDeviceNameImpl(nativeHandle);
    }

    public static boolean isSelectedDevice(long nativeHandle) {
        return isSelectedDeviceImpl(nativeHandle);
    }

    private static native String getDeviceIdImpl(long nativeHandle);

    private static native String getDeviceNameImpl(long nativeHandle);

    private static native boolean isSelectedDeviceImpl(long nativeHandle);
}
