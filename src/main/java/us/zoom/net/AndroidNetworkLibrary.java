/*
 * Checks server certificate chains and reports each outcome as an AndroidCertVerifyResult carrying
 * an integer code. The two three-argument entry points catch every Throwable and turn it into code
 * -1. One passes the whole check to CertificateVerifier. The other runs a local revocation check:
 * it parses the DER bytes, treats the last certificate as the only trust anchor, and builds a path
 * from the rest. It then runs PKIX validation with revocation checking and OCSP switched on
 * through process-wide Security properties.
 */
package us.zoom.net;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidator;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXCertPathValidatorResult;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.video_sdk.CertificateVerifier;

public class AndroidNetworkLibrary {

    private static final String TAG = "AndroidNetworkLibrary";

    /**
     * Only certChain is forwarded, so authType and host do not affect the result. The
     * IllegalArgumentException for an empty chain and the KeyStoreException both end up here as
     * code -1.
     */
    public static AndroidCertVerifyResult verifyServerCertificateRevoked(byte[][] certChain, String authType, String host) {
        try {
            return verifyServerCertificateRevoked(certChain);
        } catch (Throwable t) {
            ZMLog.d(TAG, t, "verifyServerCertificates exception");
            return new AndroidCertVerifyResult(-1);
        }
    }

    /**
     * The integer from CertificateVerifier is wrapped unchanged; only a thrown error is mapped to
     * -1.
     */
    public static AndroidCertVerifyResult verifyServerCertificates(byte[][] certChain, String authType, String host) {
        try {
            return new AndroidCertVerifyResult(CertificateVerifier.verifyServerCertificates(certChain, authType, host));
        } catch (Throwable t) {
            ZMLog.d(TAG, t, "verifyServerCertificates exception");
            return new AndroidCertVerifyResult(-1);
        }
    }

    public static AndroidCertVerifyResult verifyServerCertificateRevoked(byte[][] certChain) throws KeyStoreException {
        // Precondition: the chain must be non-null and non-empty, with a non-null first entry.
        // Later null entries are left to the parser.
        if (certChain == null || certChain.length == 0 || certChain[0] == null)
            throw new IllegalArgumentException(
                    "Expected non-null and non-empty certificate "
                            + "chain passed as |certChain|. "
                            + "|certChain|=" + Arrays.deepToString(certChain));

        // Chain order is kept, so index 0 stays the first certificate passed in.
        X509Certificate[] serverCerts = new X509Certificate[certChain.length];
        try {
            for (int i = 0; i < serverCerts.length; ++i) {
                serverCerts[i] = CertificateVerifier.createCertificateFromBytes(certChain[i]);
            }
        } catch (CertificateException | NoSuchAlgorithmException ex) {
            // One unparsable entry fails the whole chain with -5, and no partial result is used.
            return new AndroidCertVerifyResult(-5);
        }

        // A single certificate leaves nothing to validate against an anchor, so it returns 0
        // without any revocation check.
        if (serverCerts.length <= 1) {
            return new AndroidCertVerifyResult(0);
        }

        // For [leaf, intermediate, root], root becomes the anchor and the path is [leaf,
        // intermediate]. Anchors are not revocation-checked, so the last certificate is never
        // tested for revocation.
        X509Certificate trustAnchor = serverCerts[serverCerts.length - 1];
        TrustAnchor anchor = new TrustAnchor(trustAnchor, null);
        Set<TrustAnchor> trustAnchors = Collections.singleton(anchor);

        CertificateFactory cf;
        try {
            cf = CertificateFactory.getInstance("X.509");
        } catch (CertificateException ex) {
            ZMLog.e(TAG, ex.getCause(), "CertificateException in X509Util");
            return new AndroidCertVerifyResult(0);
        }

        CertPath path;
        try {
            List<X509Certificate> l = new ArrayList<>();
            // Stops one short of the end so the anchor is not also in the path.
            for (int j = 0; j < serverCerts.length - 1; ++j) {
                l.add(serverCerts[j]);
            }

            path = cf.generateCertPath(l);
        } catch (CertificateException ex) {
            ZMLog.e(TAG, ex.getCause(), "CertificateException in X509Util");
            return new AndroidCertVerifyResult(0);
        }


        PKIXParameters params;
        try {
            params = new PKIXParameters(trustAnchors);
        } catch (InvalidAlgorithmParameterException ex) {
            ZMLog.e(TAG, ex.getCause(), "InvalidAlgorithmParameterException in X509Util");
            return new AndroidCertVerifyResult(0);
        }

        // With revocation enabled, PKIX validation asks revocation sources about every certificate
        // in the path.
        params.setRevocationEnabled(true);

        //Enable OCSP
        Security.setProperty("ocsp.enable", "true");
        // Security properties are global to the process, so every call resets them and they also
        // apply to any other PKIX validation that runs afterwards.
        Security.setProperty("com.sun.security.ocsp.timeout", "2");

        CertPathValidator cpv;
        try {
            cpv = CertPathValidator.getInstance("PKIX");
        } catch (NoSuchAlgorithmException ex) {
            ZMLog.e(TAG, ex.getCause(), "NoSuchAlgorithmException in X509Util");
            return new AndroidCertVerifyResult(0);
        }

        try {
            PKIXCertPathValidatorResult result = (PKIXCertPathValidatorResult) cpv
                    .validate(path, params);
            // A non-null result means the path validated, giving 0; a null result gives -7.
            if (result != null) {
                return new AndroidCertVerifyResult(0);
            } else {
                return new AndroidCertVerifyResult(-7);
            }
        } catch (InvalidAlgorithmParameterException ex) {
            ZMLog.e(TAG, ex.getCause(), "InvalidAlgorithmParameterException in X509Util");
            return new AndroidCertVerifyResult(0);
        } catch (CertPathValidatorException ex) {
            ZMLog.e(TAG, ex.getCause(), "CertPathValidatorException in X509Util");
            String message = ex.getMessage();
            // Only a message starting with this exact text yields -7. Every other validation
            // failure, such as expiry or an unreachable responder, returns 0.
            if (message != null && message.startsWith("Certificate has been revoked")) {
                return new AndroidCertVerifyResult(-7);
            } else {
                return new AndroidCertVerifyResult(0);
            }
        }
    }
}
