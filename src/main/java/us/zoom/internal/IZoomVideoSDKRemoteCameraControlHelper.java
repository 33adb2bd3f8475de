package us.zoom.internal;

/**
 * Sends remote-camera control requests to native code: requesting and giving up control, turning
 * in four directions, and zooming in or out by a range. Each public method forwards its arguments
 * untouched to a private native twin and returns that twin's int result.
 */
public class IZoomVideoSDKRemoteCameraControlHelper {
    public static int giveUpControlRemoteCamera(long nativeHandle) {
        return giveUpControlRemoteCameraImpl(nativeHandle);
    }

    public static int requestControlRemoteCamera(long nativeHandle) {
        return requestControlRemoteCameraImpl(nativeHandle);
    }

    /**
     * range goes through exactly as given; Java applies no bounds, sign or zero check, so a
     * negative or out-of-range value reaches native code unchanged, and the same holds for the
     * other turn and zoom calls.
     */
    public static int turnDown(long nativeHandle, int range) {
        return turnDownImpl(nativeHandle, range);
    }

    public static int turnLeft(long nativeHandle, int range) {
        return turnLeftImpl(nativeHandle, range);
    }

    public static int turnRight(long nativeHandle, int range) {
        return turnRightImpl(nativeHandle, range);
    }

    public static int turnUp(long nativeHandle, int range) {
        return turnUpImpl(nativeHandle, range);
    }

    public static int zoomIn(long nativeHandle, int range) {
        return zoomInImpl(nativeHandle, range);
    }

    public static int zoomOut(long nativeHandle, int range) {
        return zoomOutImpl(nativeHandle, range);
    }

    private static native int giveUpControlRemoteCameraImpl(long nativeHandle);

    private static native int requestControlRemoteCameraImpl(long nativeHandle);

    private static native int turnDownImpl(long nativeHandle, int range);

    private static native int turnLeftImpl(long nativeHandle, int range);

    private static native int turnRightImpl(long nativeHandle, int range);

    private static native int turnUpImpl(long nativeHandle, int range);

    private static native int zoomInImpl(long nativeHandle, int range);

    private static native int zoomOutImpl(long nativeHandle, int range);
}
