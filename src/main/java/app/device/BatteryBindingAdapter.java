/*
 * Data-binding adapter that shows a BatteryBean on a battery meter view and, when a text view is
 * given, as percentage text.
 */
package app.device;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.pelrerex.sdk.binatone.domain.BatteryBean;

import eo.view.batterymeter.BatteryMeterView;

public class BatteryBindingAdapter {


	@BindingAdapter({"batteryBean", "batteryTextView"})
	public static void bindBatteryLevel(BatteryMeterView batteryMeterView, @Nullable BatteryBean batteryBean, TextView batteryTextView) {
		if (batteryBean != null) {
			int level = batteryBean.getQuantity();
			// Negative quantities change nothing; a quantity of 80 sets the meter to 80 and the
			// text to "80%".
			if (level >= 0) {
				batteryMeterView.setChargeLevel(level);
				// Only a charging state of exactly 1 turns on the charging indicator.
				batteryMeterView.setCharging(batteryBean.getChargingState() == 1);
				//Set battery text
				if (batteryTextView != null) {
					batteryTextView.setText(level + "%");
				}
			}
		} else {
			// A null bean clears the meter level and charging flag but leaves any text as it was.
			batteryMeterView.setChargeLevel(null);
			batteryMeterView.setCharging(false);
		}
	}

}
