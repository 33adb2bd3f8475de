/*
 * Identifies a certificate by subject, issuer, serial number and fingerprint.
 */
package us.zoom.sdk;

public interface ZoomVideoSDKSSLCertificateInfo {
    String getCertIssuedTo();

    String getCertIssuedBy();

    String getCertSerialNum();

    String getCertFingerprint();
}
