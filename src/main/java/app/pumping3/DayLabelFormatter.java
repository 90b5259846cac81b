package app.pumping3;

import com.jalbebex.care.R;

public class DayLabelFormatter extends n3.d_2 {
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
