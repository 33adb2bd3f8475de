/*
 * Parses a DER-encoded chain into X509Certificate objects, checks the first certificate's validity
 * dates, and then asks the platform's default X509 trust manager whether the chain is trusted for
 * authType. Parse and date failures return before the trust check runs.
 */
package us.zoom.video_sdk;

import java.io.ByteArrayInputStream;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks a server's DER certificate chain against the system's trusted roots. Results: 0 ok,
 * -1 failed, -2 no trusted root, -3 expired, -4 not yet valid, -5 unable to parse.
 */
public class CertificateVerifier {

    public static X509Certificate createCertificateFromBytes(byte[] der) throws CertificateException, NoSuchAlgorithmException {
        // Malformed bytes make generateCertificate throw a CertificateException, which the caller
        // maps to -5.
        return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
    }

    public static int verifyServerCertificates(byte[][] certChain, String authType, String host) throws Exception {
        if (certChain == null || certChain.length == 0) {
            // A null or empty chain is reported as a parse failure.
            return -5;
        }
        X509Certificate[] chain = new X509Certificate[certChain.length];
        try {
            for (int i = 0; i < chain.length; i++) {
                chain[i] = createCertificateFromBytes(certChain[i]);
            }
            // Only the leaf's dates are checked here. The two subclass catches must come before
            // CertificateException, or expiry would be reported as -5.
            chain[0].checkValidity();
        } catch (CertificateExpiredException e) {
            return -3;
        } catch (CertificateNotYetValidException e) {
            return -4;
        } catch (CertificateException e) {
            return -5;
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's default trust store.
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                try {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    return 0;
                } catch (CertificateException e) {
                    return -2;
                }
            }
        }
        // Reached only when the factory returns no X509TrustManager.
        return -1;
    }
}
