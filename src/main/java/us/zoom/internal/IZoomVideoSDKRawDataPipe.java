/*
 * Exposes queries and subscription control for a raw-data pipe through JNI. Each public method
 * hands its long handle, plus any resolution or listener value, straight to a private native
 * counterpart and returns what that counterpart gives back. No state is kept in Java between
 * calls.
 */
package us.zoom.internal;

public class IZoomVideoSDKRawDataPipe {
    public static int getRawdataType(long nativeHandle) {
        return getRawdataTypeImpl(nativeHandle);
    }

    public static int getShareStatus(long nativeHandle) {
        return getShareStatusImpl(nativeHandle);
    }

    public static String getVideoDeviceName(long nativeHandle) {
        return getVideoDeviceNameImpl(nativeHandle);
    }

    /**
     * Returns a JNIOutPut that the native method itself produces, unlike wrappers elsewhere in
     * this package that fill a JNIOutPut the caller supplies.
     */
    public static JNIOutPut getVideoStatisticInfo(long nativeHandle) {
        return getVideoStatisticInfoImpl(nativeHandle);
    }

    public static JNIOutPut getVideoStatus(long nativeHandle) {
        return getVideoStatusImpl(nativeHandle);
    }

    /**
     * resolution and listener travel as raw int and long values, so Java performs no range or null
     * check; unSubscribe takes the listener in the same long form.
     */
    public static int subscribe(long nativeHandle, int resolution, long listener) {
        return subscribeImpl(nativeHandle, resolution, listener);
    }

    public static int unSubscribe(long nativeHandle, long listener) {
        return unSubscribeImpl(nativeHandle, listener);
    }

    private static native int getRawdataTypeImpl(long nativeHandle);

    private static native int getShareStatusImpl(long nativeHandle);

    private static native String getVideoDeviceNameImpl(long nativeHandle);

    private static native JNIOutPut getVideoStatisticInfoImpl(long nativeHandle);

    private static native JNIOutPut getVideoStatusImpl(long nativeHandle);

    private static native int subscribeImpl(long nativeHandle, int resolution, long listener);

    private static native int unSubscribeImpl(long nativeHandle, long listener);
}
