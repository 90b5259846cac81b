/*
 * Chart selection listener that writes the selected point's breath rate, with units, into a
 * TextView and clears the text when nothing is selected.
 */
package app.device;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.care.R;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class BreathRateSelectionListener implements OnChartValueSelectedListener {
    public final TextView breathRateView;
    public final Context context;

    public BreathRateSelectionListener(SleepChartRenderer chartRenderer,
                                       TextView tv,
                                       Context context) {

        breathRateView = tv;
        this.context = context;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // Zero or negative values clear the text. Positive values are truncated, so 17.8 shows as
        // 17 followed by the units string.
        if (e.getY() > 0) {
            String text = ((int)e.getY()) + " " + context.getString(R.string.breath_rate_units);
            breathRateView.setText(text);
        } else {
            breathRateView.setText("");
        }
    }

    @Override
    public void onNothingSelected() {
        breathRateView.setText("");
    }

}
