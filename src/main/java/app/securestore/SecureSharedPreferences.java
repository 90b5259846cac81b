package app.securestore;

import android.content.Context;
import android.content.SharedPreferences;

import javax.crypto.SecretKey;

import app.tls.KeyStoreCrypto;

/**
 * The settings file for sessions and tokens. Callers encrypt each secret value with the file's
 * key (KeyStoreCrypto.encrypt) before they put it, and decrypt it with the same key after reading.
 * The key is the process's AES key from KeyStoreCrypto, made on first use.
 */
public class SecureSharedPreferences extends WrappedSharedPreferences {

    public final SecretKey appKey;
    public final SecretKey cipherKey;
    public final SecretKey encryptionKey;
    public final SecretKey key;
    public final SecretKey keys;

    public final SecureEditor editor;

    public SecureSharedPreferences(Context context) {
        super(context, "secure_shared_pref");
        SecretKey secretKey = KeyStoreCrypto.secretKey;
        if (secretKey == null) {
            secretKey = KeyStoreCrypto.generateAesKey(256);
        }
        appKey = secretKey;
        cipherKey = secretKey;
        encryptionKey = secretKey;
        key = secretKey;
        keys = secretKey;
        editor = (SecureEditor) super.editor;
    }

    @Override
    protected EditorWrapper newEditor(SharedPreferences.Editor delegate) {
        return new SecureEditor(this, delegate);
    }

    /** The editor of a secure file; outer is the file, for its key. */
    public static class SecureEditor extends EditorWrapper {
        public final SecureSharedPreferences outer;

        public SecureEditor(SecureSharedPreferences outer, SharedPreferences.Editor delegate) {
            super(delegate);
            this.outer = outer;
        }
    }
}
