/*
 * Turns an x-axis position into the fragment's day label for that bar by truncating it to an
 * index; positions at or past the end of the label list show the empty-string resource.
 */
package app.feeding3;

import com.jalbebex.care.R;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayLabelAxisFormatter extends ValueFormatter {
    public final FeedTrackGraphFragment fragment;

    public DayLabelAxisFormatter(FeedTrackGraphFragment s) {
        fragment = s;
    }

    @Override
    public String getFormattedValue(float value) {
        if ((int) value < fragment.dayLabels.size()) {
            return fragment.dayLabels.get((int)value);
        }
        return fragment.getString(R.string.empty);
    }
}
