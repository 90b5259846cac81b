/*
 * Builds a TLS 1.2 socket factory for mutual authentication from two files in the app cache
 * directory. The factory trusts a single CA certificate read from ca.cer and presents the client
 * key pair from client_p12.p12. Both files must exist before the call, otherwise FileInputStream
 * throws. A separate helper converts bytes to lowercase hexadecimal.
 */
package com.jalbebex.sdk.mqtt;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtil {
    private final static char[] HEX_ARRAY = "0123456789abcdef".toCharArray();    
    public static SSLSocketFactory getSocketFactory(final Context context, final String password) throws IOException,
            KeyManagementException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        Certificate ca;

    	// try-with-resources closes the stream even when parsing fails.
    	try(FileInputStream cert = new FileInputStream(new File(context.getCacheDir(), "ca.cer"))) {
			ca = cf.generateCertificate(cert);

			System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
		}
        // creating a KeyStore containing our trusted CAs
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading with null initializes an empty in-memory store. Without this call,
        // setCertificateEntry throws KeyStoreException.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca-certificate", ca);

        // creating a TrustManager that trusts the CAs in our KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(keyStore);

		KeyStore client;
		try (FileInputStream clientP12 = new FileInputStream(new File(context.getCacheDir(), "client_p12.p12"))) {
			client= KeyStore.getInstance("PKCS12");
			// The same password unlocks both the PKCS12 file and, below, its private key. A wrong
			// password fails here or in kmf.init.
			client.load(clientP12,password.toCharArray());
		}
		// Create a KeyManager for your client certificate
		String kmfAlgorithm = KeyManagerFactory.getDefaultAlgorithm();
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(kmfAlgorithm);
		kmf.init(client, password.toCharArray());
		// Create an SSL context that uses TLSv1.2
		SSLContext sslContext = SSLContext.getInstance("TLSv1.2");

		// Passing null for the SecureRandom makes the context use the platform default source.
		sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

		return sslContext.getSocketFactory();
    }
    /**
     * Each byte becomes two characters, high nibble first. For example, byte -1 masked becomes
     * 255, and 255 >>> 4 = 15 and 255 & 15 = 15, giving "ff". An empty array returns an empty
     * string.
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF removes sign extension. Without it, a negative byte shifted right
            // would index far past the 16-entry array.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = HEX_ARRAY[v >>> 4];
            hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
        }
        return new String(hexChars);
    }
}
