/*
 * Mutable pair of two ints whose public fields are set at construction.
 */
package app.livestream;

public class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
