package galois;

import java.math.BigInteger;

/**
 * Factory methods for Galois fields.
 */
public abstract class GaloisFields {

    public static final GaloisField binaryField = new PrimeField(BigInteger.valueOf(2));
    public static final GaloisField ternaryField = new PrimeField(BigInteger.valueOf(3));

    /**
     * Creates an extension of GF(2) from the exponents of an irreducible polynomial.
     *
     * @param terms the non-zero exponents of the polynomial in strictly increasing order; the constant term (exponent 0) must come first.
     */
    public static PolynomialField createField(int[] terms) {
        // An empty array fails here with ArrayIndexOutOfBoundsException before any check.
        if (terms[0] != 0) {
            throw new IllegalArgumentException("Irreducible polynomials in GF(2) must have constant term");
        }
        // Strict increase also rejects duplicate exponents, so the last entry is the degree; {0,
        // 1, 3} gives degree 3.
        for (int i = 1; i < terms.length; i++) {
            if (terms[i] <= terms[i - 1]) {
                throw new IllegalArgumentException("Polynomial exponents must be montonically increasing");
            }
        }
        return new PolynomialExtensionField(binaryField, new GF2Polynomial(terms));
    }
}
