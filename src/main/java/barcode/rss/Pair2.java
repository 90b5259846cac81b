/*
 * Immutable pair of integer coordinates that compares by value.
 */
package barcode.rss;

public class Pair2 {
    public final int xCoord;
    public final int yCoord;

    public Pair2(int x, int y) {
        this.xCoord = x;
        this.yCoord = y;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Pair2)) {
            return false;
        }
        Pair2 other = (Pair2) o;
        return this.xCoord == other.xCoord && this.yCoord == other.yCoord;
    }

    @Override
    public final int hashCode() {
        // An XOR hash: (1, 2) and (2, 1) both give 3, so swapped pairs collide yet remain unequal.
        return this.xCoord ^ this.yCoord;
    }

    @Override
    public final String toString() {
        // Renders as x(y), for example 3(4).
        return new StringBuilder().append(this.xCoord).append("(").append(this.yCoord).append(')').toString();
    }
}
