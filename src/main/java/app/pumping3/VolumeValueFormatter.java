/*
 * Labels each bar on the pumping chart with a whole number of ounces or millilitres, depending on
 * the owning fragment's unit setting.
 */
package app.pumping3;

import com.github.mikephil.charting.data.Entry;
import com.jalbebex.android.app.ui.norlera.util.TrackerBarEntry;
import com.jalbebex.care.R;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class VolumeValueFormatter extends ValueFormatter {

	public final PumpingGraphFragment owner;
	
	public VolumeValueFormatter(PumpingGraphFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

		// Returns an empty label while the fragment has no context, before any resource is read.
		if (owner.context == null) return "";

		// label the bar with the day's total amount
		if (entry instanceof TrackerBarEntry) {
			// A bar tagged with a PumpingQuantity shows the day's total amount instead of its
			// plotted height; untagged bars keep the plotted value.
			PumpingQuantity item = (PumpingQuantity) ((TrackerBarEntry) entry).tag;
			if (item != null)
				value = (float) item.amount;
		}

		if (owner.isStandardUnit) {
			// The int cast truncates, so 7.75 prints as 7.
			return String.format(owner.getResources().getString(R.string.quantity_oz), (int) value);
		} else {
			return String.format(owner.getResources().getString(R.string.quantity_ml), (int) value);
		}

	}
}
