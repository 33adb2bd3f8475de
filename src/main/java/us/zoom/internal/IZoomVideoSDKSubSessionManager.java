/*
 * Starts, stops and queries sub-sessions and broadcasts a text message through JNI. Each method
 * passes the long handle to its native twin and returns the native result unchanged, with no state
 * held in Java.
 */
package us.zoom.internal;

public class IZoomVideoSDKSubSessionManager {
    /**
     * The message is sent as given; no length or null check happens in Java.
     */
    public static int broadcastMessage(long nativeHandle, String message) {
        return broadcastMessageImpl(nativeHandle, message);
    }

    public static boolean isSubSessionStarted(long nativeHandle) {
        return isSubSessionStartedImpl(nativeHandle);
    }

    public static int startSubSession(long nativeHandle) {
        return startSubSessionImpl(nativeHandle);
    }

    public static int stopSubSession(long nativeHandle) {
        return stopSubSessionImpl(nativeHandle);
    }

    private static native int broadcastMessageImpl(long nativeHandle, String message);

    private static native boolean isSubSessionStartedImpl(long nativeHandle);

    private static native int startSubSessionImpl(long nativeHandle);

    private static native int stopSubSessionImpl(long nativeHandle);
}
