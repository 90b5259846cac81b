/*
 * Galois field defined by a modulus polynomial, which getModulus() returns;
 * PolynomialExtensionField implements it.
 */
package galois;

public interface PolynomialField extends GaloisField {

    GF2Polynomial getModulus();
}
