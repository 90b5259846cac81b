package galois;

import app.codec.IntArrayUtils;

/**
 * A polynomial given by the exponents of its non-zero terms.
 */
public class GF2Polynomial {

    /* The exponents of the non-zero terms, in increasing order */
    public final int[] exponents;

    public GF2Polynomial(int[] exponents) {
        this.exponents = IntArrayUtils.copy(exponents);
    }

    /**
     * Relies on increasing exponents; {0, 1, 3} gives 3.
     */
    public int degree() {
        return exponents[exponents.length - 1];
    }

    public int[] getExponents() {
        return IntArrayUtils.copy(exponents);
    }

    /**
     * Equality and hashCode both use only the exponents, keeping them consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GF2Polynomial)) {
            return false;
        }
        GF2Polynomial that = (GF2Polynomial) o;
        return IntArrayUtils.areEqual(exponents, that.exponents);
    }

    @Override
    public int hashCode() {
        return IntArrayUtils.hashCode(exponents);
    }
}
