/*
 * Public key parameter with n, k, a string as keyData, and a PublicValue built anew from the given
 * one rather than the caller's instance.
 */
package keys;

import algebra.PublicValue;

public class PublicKeyParameter
extends EncodedKeyParameter {
    public int n;
    public int k;
    public PublicValue publicValue;

    public PublicKeyParameter(int n, int k, PublicValue publicValue, String value) {
        super(false, value);
        this.n = n;
        this.k = k;
        this.publicValue = new PublicValue(publicValue);
    }
}
