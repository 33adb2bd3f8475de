/*
 * Holds the four text fields of an SSL certificate as given to its constructor and returns them
 * unchanged through the certificate-info interface. Nothing is checked or parsed, so a null
 * argument comes back as null from its getter.
 */
package us.zoom.internal;

import us.zoom.sdk.ZoomVideoSDKSSLCertificateInfo;

public class ZoomVideoSDKSSLCertVerificationHandlerImpl implements ZoomVideoSDKSSLCertificateInfo {
    private final String certIssuedTo;
    private final String certIssuedBy;
    private final String certSerialNum;
    private final String certFingerprint;

    public ZoomVideoSDKSSLCertVerificationHandlerImpl(String certIssuedTo, String certIssuedBy, String certSerialNum, String certFingerprint) {
        this.certIssuedTo = certIssuedTo;
        this.certIssuedBy = certIssuedBy;
        this.certSerialNum = certSerialNum;
        this.certFingerprint = certFingerprint;
    }

    @Override
    public String getCertIssuedTo() {
        return certIssuedTo;
    }

    @Override
    public String getCertIssuedBy() {
        return certIssuedBy;
    }

    @Override
    public String getCertSerialNum() {
        return certSerialNum;
    }

    @Override
    public String getCertFingerprint() {
        return certFingerprint;
    }
}
