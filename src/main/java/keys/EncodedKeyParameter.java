/*
 * Holds key material in keyData as a copied short array, a String, or null, depending on the
 * constructor. getKey casts keyData to short[], so it works only after the short-array
 * constructor; with a String it throws ClassCastException.
 */
package keys;

import app.codec.IntArrayUtils;

import org.spongycastle.crypto.params.AsymmetricKeyParameter;

public class EncodedKeyParameter
extends AsymmetricKeyParameter {
    public Object keyData;

    public EncodedKeyParameter(short[] encoded) {
        super(true);
        this.keyData = IntArrayUtils.copy(encoded);
    }

    public short[] getKey() {
        return IntArrayUtils.copy((short[])this.keyData);
    }

    public EncodedKeyParameter(boolean privateKey, String value) {
        super(privateKey);
        this.keyData = value;
    }

    public EncodedKeyParameter(boolean privateKey, PrimeSearchParameters parameters) {
        super(privateKey);
        this.keyData = null;
    }
}
