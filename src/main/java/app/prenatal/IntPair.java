/*
 * Mutable, serializable holder for two int values, first and second.
 */
package app.prenatal;

import java.io.Serializable;

public class IntPair implements Serializable {
    public int first;

    public int second;

    public IntPair(int f, int s) {
        first = f;
        second = s;
    }
}
