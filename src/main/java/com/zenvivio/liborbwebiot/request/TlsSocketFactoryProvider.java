/*
 * Builds TLS socket factories whose certificate checks go through a trust manager that first
 * rejects null or empty chains. It also rejects auth types other than RSA, ECDHE_RSA or GENERIC,
 * in any letter case. It then hands the chain to the platform's default X509 trust manager, loaded
 * from the system key store. createSocketFactory constructs that trust manager, so a failure to
 * find a default manager surfaces there as a null factory. The hostname verifier, which accepts
 * three fixed domains and their subdomains, is independent of the factory and applies only where a
 * caller installs it on a connection.
 */
package com.zenvivio.liborbwebiot.request;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds a TLS socket factory whose certificate checks go through DelegatingTrustManager.
 */
public class TlsSocketFactoryProvider {
    /**
     * Returns null rather than throwing when the TLS context cannot be created or initialised,
     * including when DelegatingTrustManager's constructor finds no X509 manager, so callers must
     * check for null. The null key manager argument means no client certificate is offered.
     */
    public static SSLSocketFactory createSocketFactory() {
        SSLSocketFactory ssfFactory;
        try {
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(null, new TrustManager[]{new DelegatingTrustManager()}, new SecureRandom());
            ssfFactory = ctx.getSocketFactory();
        } catch (Exception e) {
            ssfFactory = null;
        }
        return ssfFactory;
    }

    public static class AllowedDomainHostnameVerifier implements HostnameVerifier {
        private static final String[] ALLOWED_DOMAINS = new String[]{"vendorsys.example", "vendorsys-cn.example", "vendor.example"};

        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The dot prefix keeps look-alike names out: api.vendorsys.example passes, while
            // evilvendorsys.example fails because it neither equals a listed domain nor ends with
            // .vendorsys.example.
            for (String domain : ALLOWED_DOMAINS) {
                // match the domain itself or one of its subdomains only
                if (hostname.equals(domain) || hostname.endsWith("." + domain)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * custom X509TrustManager: checks the arguments and auth type, then delegates to the platform's default trust manager
     */
    public static class DelegatingTrustManager implements X509TrustManager {
        private X509TrustManager defaultTrustManager;

        public DelegatingTrustManager() throws Exception {
            // Initialising with a null key store makes the factory use the platform's default set
            // of trusted certificate authorities.
            TrustManagerFactory factory = TrustManagerFactory.getInstance("X509");
            factory.init((KeyStore) null);

            TrustManager[] trustManagers = factory.getTrustManagers();
            //init defaultTrustManager
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    this.defaultTrustManager = (X509TrustManager) trustManagers[i];
                    return;
                }
            }

            throw new Exception("Couldn't initialize");
        }

        @Override
        public void checkClientTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            if (null == x509Certificates) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }

            if (0 >= x509Certificates.length) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }

            // A null auth type goes to the outer else branch and is rejected with a message ending
            // in null.
            if (null != authType) {
                if (authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDHE_RSA")
                        || authType.equalsIgnoreCase("GENERIC")) {
                    //skip
                } else {
                    throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
                }
            } else {
                throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
            }

            try {
                // Any exception from the default manager, runtime ones included, is rewrapped as
                // CertificateException so the handshake sees a certificate failure.
                defaultTrustManager.checkClientTrusted(x509Certificates, authType);
            } catch (Exception e) {
                throw new CertificateException(e);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] x509Certificates, String authType) throws CertificateException {
            if (null == x509Certificates) {
                throw new IllegalArgumentException("checkServerTrusted:x509Certificate array isnull");
            }

            if (0 >= x509Certificates.length) {
                throw new IllegalArgumentException("checkServerTrusted: X509Certificate is empty");
            }

            if (null != authType) {
                if (authType.equalsIgnoreCase("RSA") || authType.equalsIgnoreCase("ECDHE_RSA")
                        || authType.equalsIgnoreCase("GENERIC")) {
                    //skip
                } else {
                    throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
                }
            } else {
                throw new CertificateException("checkServerTrusted: AuthType is not support : " + authType);
            }

            try {
                // Only CertificateException is caught and rewrapped here; runtime exceptions from
                // the default manager propagate unchanged.
                defaultTrustManager.checkServerTrusted(x509Certificates, authType);
            } catch (CertificateException e) {
                throw new CertificateException(e);
            }

        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // Reports the default manager's issuers, so the advertised CA list matches what the
            // delegate accepts.
            return defaultTrustManager.getAcceptedIssuers();
        }
    }
}
