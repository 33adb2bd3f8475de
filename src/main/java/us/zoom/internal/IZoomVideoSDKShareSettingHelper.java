/*
 * Gets and sets the screen capture mode through JNI: the setter passes the mode as an int, while
 * the getter writes it into a caller-supplied JNIOutPut and returns the native int status
 * separately.
 */
package us.zoom.internal;

public class IZoomVideoSDKShareSettingHelper {
    public static int getScreenCaptureMode(long nativeHandle, JNIOutPut captureMode) {
        return getScreenCaptureModeImpl(nativeHandle, captureMode);
    }

    public static int setScreenCaptureMode(long nativeHandle, int captureMode) {
        return setScreenCaptureModeImpl(nativeHandle, captureMode);
    }

    private static native int getScreenCaptureModeImpl(long nativeHandle, JNIOutPut captureMode);

    private static native int setScreenCaptureModeImpl(long nativeHandle, int captureMode);
}
