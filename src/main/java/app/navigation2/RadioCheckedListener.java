/*
 * Sends a radio group's checked-id change to one of two fragments, with the constructor used
 * fixing which one.
 */
package app.navigation2;

import android.widget.RadioGroup;

import com.jalbebex.android.app.ui.setup.BleCongratulationFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.ThermometerSettingFragment;
import com.jalbebex.care.R;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final /* synthetic */ int $t;

  public final /* synthetic */ Object f$0;

  public RadioCheckedListener(BleCongratulationFragment bleCongratulationFragment) {
    this.$t = 0;
    this.f$0 = bleCongratulationFragment;
  }

  public RadioCheckedListener(ThermometerSettingFragment thermometerSettingFragment) {
    this.$t = 1;
    this.f$0 = thermometerSettingFragment;
  }

  @Override // android.widget.RadioGroup.OnCheckedChangeListener
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    // A non-zero value casts the stored object to ThermometerSettingFragment and hands it the
    // checked id. Zero sets useCelsius to whether the celsius button is the one checked, so any
    // other id clears it.
    if (this.$t != 0) {
      ((ThermometerSettingFragment) this.f$0).onUnitRadioChanged(i);
    } else {
      ((BleCongratulationFragment) this.f$0).useCelsius = i == R.id.celsius;
    }
  }
}
