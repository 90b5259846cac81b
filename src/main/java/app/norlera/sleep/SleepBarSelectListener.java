/*
 * Turns a tap on a bar of the month chart into a day number for the month fragment. It looks the
 * tapped entry up in the list given at construction and passes its 1-based position to showDay.
 */
package app.norlera.sleep;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import timber.log.Timber;

public class SleepBarSelectListener implements OnChartValueSelectedListener {
    public final SleepMonthFragment fragment;

    public final List entries;
    public SleepBarSelectListener(SleepMonthFragment fragment, List entries) {
        this.fragment = fragment;
        this.entries = entries;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Timber.d("barchart Clicked ");
        int selected = -1;
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = (BarEntry) entries.get(i);
            // Position i maps to day i + 1, so a tap on the third entry opens day 3. An entry that
            // is not in the list leaves selected at -1, and nothing is shown.
            if (entry.equals((BarEntry) e)) {
                selected = i + 1;
                Timber.d("barchart Clicked day %d", selected);
                break;
            }
        }
        if (selected != -1) {
            fragment.showDay(selected);
        }
    }

    @Override
    public void onNothingSelected() {
    }
}
