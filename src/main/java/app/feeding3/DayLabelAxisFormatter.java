package app.feeding3;

import com.jalbebex.care.R;

public class DayLabelAxisFormatter extends n3.d_2 {
    public final FeedTrackGraphFragment fragment;

    public DayLabelAxisFormatter(FeedTrackGraphFragment s) {
        fragment = s;
    }

    @Override
    public String getFormattedValue(float value) {
        // value is the bar index i from refreshChart. Indices past the label list get an empty
        // string.
        if ((int) value < fragment.dayLabels.size()) {
            return fragment.dayLabels.get((int)value);
        }
        return fragment.getString(R.string.empty);
    }
}
