/*
 * Relays a recording-consent decision and a consent-type query to native code: accept and decline
 * each return the native boolean result unchanged, and getConsentType returns the native int, with
 * no state held in Java.
 */
package us.zoom.internal;

public class IZoomVideoSDKRecordingConsentHandler {
    public static boolean accept(long nativeHandle) {
        return acceptImpl(nativeHandle);
    }

    public static boolean decline(long nativeHandle) {
        return declineImpl(nativeHandle);
    }

    public static int getConsentType(long nativeHandle) {
        return getConsentTypeImpl(nativeHandle);
    }

    private static native boolean acceptImpl(long nativeHandle);

    private static native boolean declineImpl(long nativeHandle);

    private static native int getConsentTypeImpl(long nativeHandle);
}
