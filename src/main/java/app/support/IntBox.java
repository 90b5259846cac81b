/*
 * A mutable holder for a single int, set at construction and writable afterwards.
 */
package app.support;

public class IntBox {
    public int value;

    public IntBox(int value) {
        this.value = value;
    }
}
