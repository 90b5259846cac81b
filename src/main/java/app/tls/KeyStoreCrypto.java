/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, passing ciphertext around
 * as Base64 text. Also creates AES keys, creates RSA key pairs inside the Android Keystore, and
 * looks those keys up by alias. generateAesKey stores each key it makes in the static secretKey
 * for later use with encrypt and decrypt. Both directions build the IV the same way, so text
 * round-trips only under the same key. Cipher and generation failures are mostly logged and become
 * null, while the keystore lookups rethrow.
 */
package app.tls;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.jalbebex.tls.KeyStoreUtils;
import com.jalbebex.tls.Utils;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.security.auth.x500.X500Principal;

import logging.AppLogger;

public class KeyStoreCrypto {


    /**
     * Holds the key from the last successful generateAesKey call; it is null until then and shared
     * across the whole process.
     */
    public static SecretKey secretKey = null;

    public static String decrypt(SecretKey secretKey, String encryptedValue) {
        String decrypted = null;
        // Decoding runs before the try, so malformed Base64 throws IllegalArgumentException
        // instead of returning null.
        byte[] data = Base64.decode(encryptedValue, Base64.DEFAULT);
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the byte form of Utils.fai() in the default charset, built as in encrypt;
            // AES-CBC needs 16 bytes, otherwise init fails and null is returned.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Utils.fai().getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            byte[] cleartext = cipher.doFinal(data);
            decrypted = new String(cleartext, StandardCharsets.UTF_8);
        } catch (Exception e) {
            AppLogger.logger.d(Log.getStackTraceString(e));
        }
        return decrypted;
    }

    public static String decryptKeyStoreValue(boolean isAndroidKeystore, String encryptedValue) {

        if (isAndroidKeystore) {
            SecretKey secKey = secretKey;
        }
        return KeyStoreUtils.mE(encryptedValue);
    }

    public static String encrypt(SecretKey secretKey, String value) {

        String result = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(Utils.fai().getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec);
            // Null or empty input gives null rather than an encrypted empty string.
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT wraps lines and appends a newline; decrypt decodes with the same
            // flag, which accepts that form.
            result = Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            AppLogger.logger.d(Log.getStackTraceString(e));
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static KeyPair generateKeyPair(Context context, String alias)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        Calendar start = new GregorianCalendar();
        Calendar end = new GregorianCalendar();
        // The certificate runs from now to 25 years later, so a key made in year N expires in year
        // N+25.
        end.add(Calendar.YEAR, 25);

        // The subject puts the alias in CN and the package name in OU; the serial number is fixed
        // at 1.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal(String.format("CN=%s, OU=%s", alias, context.getPackageName()))).setSerialNumber(BigInteger.ONE).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
        // Generating through the AndroidKeyStore provider stores the pair under alias, where
        // getPrivateKey2 and getPublicKey2 read it.
        KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        kpGenerator.initialize(spec);
        KeyPair kp = null;
        try {
            kp = kpGenerator.generateKeyPair();
        } catch (Exception e) {
            AppLogger.logger.d(Log.getStackTraceString(e));
            AppLogger.logger.d("Generate key pair failed, delete old key and regenerate a new one");
            try {
                // On failure the entry for alias is deleted and generation is retried once; a
                // deletion error is only logged, and an error from the retry reaches the caller.
                KeyStore androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
                androidKeyStore.load(null);
                androidKeyStore.deleteEntry(alias);
            } catch (Exception e1) {
                AppLogger.logger.d(Log.getStackTraceString(e1));
            }
            AppLogger.logger.d("Retry to generate key pair");
            kp = kpGenerator.generateKeyPair();
            AppLogger.logger.d("Retry to generate key pair DONE");
        }
        return kp;
    }

    /**
     * keySize is in bits, e.g. 128 or 256; a size AES rejects makes init throw, which is logged,
     * returns null and leaves secretKey unchanged.
     */
    public static SecretKey generateAesKey(int keySize) {
        SecretKey key = null;
        try {
            SecureRandom secureRandom = new SecureRandom();

            // Do *not* seed secureRandom! Automatically seeded from system entropy.
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");

            keyGenerator.init(keySize, secureRandom);
            key = keyGenerator.generateKey();
            if (key != null) {
                secretKey = key;
            }
        } catch (Exception e) {
            AppLogger.logger.d(Log.getStackTraceString(e));
        }

        return key;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static PrivateKey getPrivateKey2(String alias, boolean reGenKeyIfNeed) throws IOException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException,
            CertificateException {
        // An Android Keystore must be loaded with load(null) before entries can be read.
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);

        PrivateKey ret = null;

        try {
            KeyStore.Entry keyEntry = ks.getEntry(alias, null);
            // A missing alias is logged and yields null; an entry that is not a private-key entry
            // fails the cast.
            if (keyEntry != null) {
                ret = ((KeyStore.PrivateKeyEntry) keyEntry).getPrivateKey();
            } else {
                AppLogger.logger.i("No private key found!");
            }
        } catch (Exception e) {
            if (!reGenKeyIfNeed) {
                // Rethrowing the caught Exception compiles because only the declared checked
                // exceptions or unchecked ones can reach this catch.
                throw e;
            }
            if (e instanceof InvalidKeyException) {
                AppLogger.logger.d(Log.getStackTraceString(e));
                // With the flag set, an InvalidKeyException leads to one repeat of the lookup with
                // the flag cleared, so a second failure propagates.
                ret = getPrivateKey2(alias, false);
            } else {
                throw e;
            }
        }
        return ret;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static PublicKey getPublicKey2(String alias, boolean reGenKeyIfNeed) throws IOException,
            KeyStoreException, NoSuchAlgorithmException, UnrecoverableEntryException,
            CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        ks.load(null);

        PublicKey ret = null;
        try {
            KeyStore.Entry keyEntry = ks.getEntry(alias, null);
            if (keyEntry != null) {
                // The public key comes from the certificate stored with the private-key entry.
                ret = ((KeyStore.PrivateKeyEntry) keyEntry).getCertificate().getPublicKey();
            } else {
                AppLogger.logger.d("No public key found!");
            }
        } catch (Exception e) {
            if (!reGenKeyIfNeed) {
                throw e;
            }
            if (e instanceof InvalidKeyException) {
                AppLogger.logger.d(Log.getStackTraceString(e));
                ret = getPublicKey2(alias, false);
            } else {
                throw e;
            }
        }
        return ret;
    }
}
