/*
 * Galois field fixed by its characteristic value, with a degree of 1; equals and hashCode both use
 * only that value, so they stay consistent.
 */
package galois;

import java.math.BigInteger;

public class PrimeField implements GaloisField {

    public final BigInteger value;

    public PrimeField(BigInteger value) {
        this.value = value;
    }

    @Override
    public BigInteger characteristic() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrimeField)) {
            return false;
        }
        PrimeField that = (PrimeField) o;
        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    /**
     * Because this returns 1, an extension over a prime base has the same degree as its modulus:
     * modulus exponents {0, 1, 4} give 1 × 4 = 4.
     */
    @Override
    public int degree() {
        return 1;
    }
}
