/*
 * Reads certificate details from native code: fingerprint, issued-by, issued-to and serial number
 * each come back as a String returned unchanged from a private native method given the same long
 * handle.
 */
package us.zoom.internal;

public class IZoomVideoSDKSSLCertificateInfo {
    public static String getCertFingerprint(long nativeHandle) {
        return getCertFingerprintImpl(nativeHandle);
    }

    public static String getCertIssuedBy(long nativeHandle) {
        return getCertIssuedByImpl(nativeHandle);
    }

    public static String getCertIssuedTo(long nativeHandle) {
        return getCertIssuedToImpl(nativeHandle);
    }

    public static String getCertSerialNum(long nativeHandle) {
        return getCertSerialNumImpl(nativeHandle);
    }

    private static native String getCertFingerprintImpl(long nativeHandle);

    private static native String getCertIssuedByImpl(long nativeHandle);

    private static native String getCertIssuedToImpl(long nativeHandle);

    private static native String getCertSerialNumImpl(long nativeHandle);
}
