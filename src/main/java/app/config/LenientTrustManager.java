/*
 * Checks certificate chains by delegating to the platform's default X509 trust managers, which are
 * built fresh on each call from the system key store. Null or empty chains raise
 * IllegalArgumentException. Any failure inside the delegated check, including a cast or lookup
 * error, is rethrown as CertificateException. The server check has a three-argument form that
 * passes a host name through X509TrustManagerExtensions, and the standard two-argument form calls
 * it with an empty host.
 */
package app.config;

import android.net.http.X509TrustManagerExtensions;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class LenientTrustManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificate, String s) throws CertificateException {
        if (x509Certificate != null) {
            if (x509Certificate.length > 0) {
                try {
                    // Initialising with a null key store loads the platform's default trusted
                    // certificates. Every returned manager must accept the chain, since the first
                    // rejection throws.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    tmf.init((KeyStore) null);
                    for (TrustManager trustManager : tmf.getTrustManagers()) {
                        ((X509TrustManager) trustManager).checkClientTrusted(x509Certificate, s);
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }
            } else {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }
        } else {
            throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificate, String s) throws CertificateException {
        // Passes an empty host, so the three-argument check runs without a specific host name.
        checkServerTrusted(x509Certificate, s, "");
    }

    public void checkServerTrusted(X509Certificate[] x509Certificate, String s, String host) throws CertificateException {
        if (x509Certificate != null) {
            if (x509Certificate.length > 0) {
                try {
                    for (X509Certificate certificate : x509Certificate) {
                        if (certificate == null) {
                            continue;
                        } else if (certificate.getCriticalExtensionOIDs() != null) {
                            // 2.5.29.15 is the key usage extension
                            certificate.getCriticalExtensionOIDs().remove("2.5.29.15");
                        }
                    }

                    // Built the same way as in the client check: a null key store selects the
                    // system defaults, and every manager must accept the chain.
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance("X509");
                    tmf.init((KeyStore) null);
                    for (TrustManager trustManager : tmf.getTrustManagers()) {
                        // The host argument is passed to the platform check so per-domain
                        // configuration applies. Any failure is rewrapped as CertificateException.
                        new X509TrustManagerExtensions((X509TrustManager) trustManager).checkServerTrusted(x509Certificate, s, host);
                    }
                } catch (Exception e) {
                    throw new CertificateException(e);
                }
            } else {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }
        } else {
            throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // No accepted issuers are reported; the check methods above do not consult this list.
        return new X509Certificate[0];
    }
}
