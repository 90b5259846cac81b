/*
 * Defines an empty class whose constructor takes an index and discards it.
 */
package app.prenatal;

public class Placeholder {
    public Placeholder(int index) {
    }
}
