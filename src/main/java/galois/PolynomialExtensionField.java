package galois;

import java.math.BigInteger;

/*
 * An extension of a base field by a modulus polynomial; its degree is the
 * product of the base field's degree and the modulus' degree.
 */
public class PolynomialExtensionField implements PolynomialField {

    public final GaloisField base;
    public final GF2Polynomial modulus;

    public PolynomialExtensionField(GaloisField base, GF2Polynomial modulus) {
        this.base = base;
        this.modulus = modulus;
    }

    @Override
    public GF2Polynomial getModulus() {
        return modulus;
    }

    @Override
    public int degree() {
        // Degree over the prime field; base GF(2) (degree 1) with a degree-8 modulus gives 8.
        return base.degree() * modulus.degree();
    }

    @Override
    public BigInteger characteristic() {
        return base.characteristic();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PolynomialExtensionField)) {
            return false;
        }
        PolynomialExtensionField that = (PolynomialExtensionField) o;
        // Separately built fields with equal base and modulus compare equal.
        return base.equals(that.base) && modulus.equals(that.modulus);
    }

    @Override
    public int hashCode() {
        // Rotating the modulus hash keeps an equal base hash from cancelling it under XOR.
        return base.hashCode() ^ Integer.rotateLeft(modulus.hashCode(), 16);
    }
}
