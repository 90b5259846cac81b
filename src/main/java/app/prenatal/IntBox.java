/*
 * Holds a mutable int that callers can share and update through one reference.
 */
package app.prenatal;

public class IntBox {
    public int value;
    public IntBox(int value) {
        this.value = value;
    }
}
