/*
 * Accepts an edit only when the text it would produce parses as an int between the two bounds,
 * inclusive.
 */
package app.prenatal.ui;

import android.text.InputFilter;
import android.text.Spanned;

public class RangeInputFilter implements InputFilter {
    public int min, max;

    public RangeInputFilter(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // Text left after removing the replaced span; inserting source at dstart below
            // rebuilds the proposed value, e.g. "12" plus "3" at 2 gives 123, rejected for bounds
            // 1 and 100.
            String originalStr = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length());
            int val = Integer.parseInt(originalStr.substring(0, dstart) + source.toString() + originalStr.substring(dstart, originalStr.length()));
            // Bounds are reordered, so "100","1" acts like "1","100".
            int min = this.max < this.min ? this.max : this.min;
            int max = this.max > this.min ? this.max : this.min;
            if (val >= min && val <= max)
                return null;
        } catch (NumberFormatException ignored) {
        }
        // Empty text drops the inserted characters, also for unparseable results such as a lone
        // "-"; a deletion has an empty source, so it still goes through.
        return "";
    }
}
