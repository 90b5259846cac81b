/*
 * Records a change from one of the breathing settings number pickers as a pending selection on the
 * fragment; nothing takes effect until the save listener applies it.
 */
package prenatal.tracker;

import android.widget.NumberPicker;

import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;
import com.jalbebex.care.R;

public final class BreathingDurationPickerListener implements NumberPicker.OnValueChangeListener {
    public final BreathingExerciseFragment fragment;

    public BreathingDurationPickerListener(BreathingExerciseFragment breathingExerciseFragment) {
        this.fragment = breathingExerciseFragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Any picker other than the inhale picker is treated as the exhale picker, so this
        // listener belongs only on those two.
        if (picker.getId() == R.id.inhale_time_picker) {
            this.fragment.selectedInhaleDuration = picker.getValue();
        } else {
            this.fragment.selectedExhaleDuration = picker.getValue();
        }
    }
}
