/*
 * Maps an x-axis position on the pumping chart to the owning fragment's day label, or to a string
 * resource once the position passes the end of that list.
 */
package app.pumping3;

import com.jalbebex.care.R;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class DayLabelFormatter extends ValueFormatter {
	public DayLabelFormatter(PumpingGraphFragment owner) {
		this.owner = owner;
	}
	
	public final PumpingGraphFragment owner;
	@Override
	public String getFormattedValue(float value) {

		if (value < owner.dayLabels.size()) {
			return owner.dayLabels.get((int) value);
		} else {
			return owner.getString(R.string.empty);
		}
	}
}
