/*
 * Chart selection listener that shows the selected entry's value as a heart rate in a TextView, or
 * clears it.
 */
package app.device;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.care.R;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;


public class HeartRateChartListener implements OnChartValueSelectedListener {
    public final Context context;
    public final TextView heartRateView;

    public HeartRateChartListener(SleepChartRenderer chartRenderer, TextView heartRateView, Context context) {
        this.heartRateView = heartRateView;
        this.context = context;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Only positive values are shown, truncated toward zero, so 72.8 reads "72" followed by
        // the units string; zero or negative entries clear the text.
        if (e.getY() > 0) {
            heartRateView.setText(((int) e.getY()) + " " + context.getString(R.string.heart_rate_units));
        } else {
            heartRateView.setText("");
        }
    }

    @Override
    public void onNothingSelected() {
        // Deselecting clears the text, just as a non-positive value does.
        heartRateView.setText("");
    }
}
