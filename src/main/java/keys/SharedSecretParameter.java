/*
 * Public key parameter with n, k and a PublicValue built anew from the argument; the cast null
 * picks the base constructor that leaves keyData null.
 */
package keys;

import algebra.PublicValue;

public class SharedSecretParameter
extends EncodedKeyParameter {
    public int n;
    public int k;
    public PublicValue publicValue;

    public SharedSecretParameter(int n, int k, PublicValue publicValue) {
        super(false, (PrimeSearchParameters)null);
        this.n = n;
        this.k = k;
        this.publicValue = new PublicValue(publicValue);
    }
}
