/*
 * Labels each stacked bar segment with that day's amount in ounces or millilitres, reading totals
 * from the ProgressStats attached to the entry and the unit from the fragment's preference.
 */
package app.feeding3;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.jalbebex.care.R;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class OunceMlValueFormatter extends ValueFormatter {

    public final FeedTrackGraphFragment fragment;

    public OunceMlValueFormatter(FeedTrackGraphFragment s) {
        fragment = s;
    }

    /** Data set index 0 shows the breast amount, 1 the bottle milk amount and 3 the formula amount. */
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Without a context nothing is shown.
        if (fragment.context != null) { // show feed total ounces or ml based on pref
            if (entry instanceof TrackerBarEntry) {
                ProgressStats stats = (ProgressStats) ((TrackerBarEntry) entry).tag;
                if (stats != null) {
                    // Segments 0, 1 and 3 swap in the breast, bottle milk and formula amounts;
                    // segment 2 and entries without stats keep the raw value, a feeding count,
                    // still printed with the unit.
                    switch (dataSetIndex) {
                        case 0:
                            value = stats.bfQuality;
                            break;
                        case 1:
                            value = stats.bmQuality;
                            break;
                        case 3:
                            value = stats.mmQuality;
                            break;
                    }
                }
            }
            // Values are truncated to whole units, so 4.7 prints as 4; zero or negative prints
            // nothing.
            if (value > 0) {
                if (fragment.useOunces) {
                    return String.format(fragment.getResources().getString(R.string.quantity_oz),(int)value);
                } else {
                    return String.format(fragment.getResources().getString(R.string.quantity_ml),(int)value);
                }
            } // no data
        }
        return "";
    }
}
