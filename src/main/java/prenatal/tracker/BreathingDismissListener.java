/*
 * Click handler that closes the fragment's breathing settings dialog without changing the view
 * model, preferences or active durations.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;

public class BreathingDismissListener implements View.OnClickListener {
    public final BreathingExerciseFragment fragment;

    public BreathingDismissListener(BreathingExerciseFragment breathingExerciseFragment) {
        this.fragment = breathingExerciseFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.settingsDialog.dismiss();
    }
}
