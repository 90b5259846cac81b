package barcode.rss;

import geometry.Pair;

/**
 * A decoded value with its element widths, plus two Pair objects that join the left and the right
 * value each with the finder value.
 */
public final class RSSDataRow {
    public final Pair[] pairs;
    public final int[] widths;
    public final int value;

    public RSSDataRow(int value, int[] widths, int leftValue, int rightValue, int finderValue) {
        this.value = value;
        this.widths = widths;

        this.pairs = new Pair[]{
                new Pair(leftValue, (float) finderValue),
                new Pair(rightValue, (float) finderValue)
        };
    }

    /**
     * Rows are equal when their values match; widths and pairs are not compared, and hashCode
     * returns the value so the two agree.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RSSDataRow)) {
            return false;
        }
        RSSDataRow row = (RSSDataRow) other;
        return this.value == row.value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }
}
