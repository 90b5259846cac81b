package galois;

import java.math.BigInteger;

public interface GaloisField {

    /* Returns the degree of this field */
    int degree();

    /**
     * Characteristic p of the field; a field of this degree has p^degree elements.
     */
    BigInteger characteristic();
}
