/*
 * Forwards real-time media stream requests to native methods: a permission check, a support query,
 * and start, pause, resume and stop. Each public static method passes its long handle unchanged to
 * a private native twin and returns that result as-is. The class keeps no fields and validates
 * nothing in Java.
 */
package us.zoom.internal;

public class IZoomVideoSDKRTMSHelper {
    public static int canStartRealTimeMediaStreams(long nativeHandle) {
        return canStartRealTimeMediaStreamsImpl(nativeHandle);
    }

    public static boolean isSupportRealTimeMediaStreams(long nativeHandle) {
        return isSupportRealTimeMediaStreamsImpl(nativeHandle);
    }

    public static int pauseRealTimeMediaStreams(long nativeHandle) {
        return pauseRealTimeMediaStreamsImpl(nativeHandle);
    }

    public static int resumeRealTimeMediaStreams(long nativeHandle) {
        return resumeRealTimeMediaStreamsImpl(nativeHandle);
    }

    public static int startRealTimeMediaStreams(long nativeHandle) {
        return startRealTimeMediaStreamsImpl(nativeHandle);
    }

    public static int stopRealTimeMediaStreams(long nativeHandle) {
        return stopRealTimeMediaStreamsImpl(nativeHandle);
    }

    /**
     * Native methods are bound when first called; if no loaded library provides a matching symbol,
     * the JVM throws UnsatisfiedLinkError, and the public wrappers above do not catch it.
     */
    private static native int canStartRealTimeMediaStreamsImpl(long nativeHandle);

    private static native boolean isSupportRealTimeMediaStreamsImpl(long nativeHandle);

    private static native int pauseRealTimeMediaStreamsImpl(long nativeHandle);

    private static native int resumeRealTimeMediaStreamsImpl(long nativeHandle);

    private static native int startRealTimeMediaStreamsImpl(long nativeHandle);

    private static native int stopRealTimeMediaStreamsImpl(long nativeHandle);
}
