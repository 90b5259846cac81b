/*
 * Mutable box for one int whose value can be changed through a shared reference.
 */
package app.model;

public class MutableInt implements Cloneable {
    public int value;
}
