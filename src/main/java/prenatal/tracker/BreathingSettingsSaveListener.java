/*
 * Applies the inhale and exhale durations picked in the settings dialog when its save button is
 * clicked. For each phase with a positive pending selection, it updates the view model, stores the
 * value under that phase's preference key and copies it into the fragment's active duration used
 * by the breathing loop. It then recomputes the summary and closes the dialog.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.android.app.ui.prenatal.tracker.BreathingExerciseFragment;

import app.securestore.WrappedSharedPreferences;

public class BreathingSettingsSaveListener implements View.OnClickListener {
    public final BreathingExerciseFragment fragment;

    public BreathingSettingsSaveListener(BreathingExerciseFragment breathingExerciseFragment) {
        this.fragment = breathingExerciseFragment;
    }

    @Override
    public void onClick(View view) {
        int inhale = this.fragment.selectedInhaleDuration;
        // Only a positive selection is applied; zero or a negative value keeps the current inhale
        // setting everywhere.
        if (inhale > 0) {
            this.fragment.viewModel.inhaleSeconds.setValue(inhale);
            WrappedSharedPreferences preferences = this.fragment.preferences;
            preferences.editor.delegate.putInt("prefs.user.breathing_exercise_inhale_duration", this.fragment.selectedInhaleDuration);
            preferences.editor.commit();
            this.fragment.inhaleDuration = this.fragment.selectedInhaleDuration;
        }
        int exhale = this.fragment.selectedExhaleDuration;
        if (exhale > 0) {
            this.fragment.viewModel.exhaleSeconds.setValue(exhale);
            WrappedSharedPreferences preferences = this.fragment.preferences;
            preferences.editor.delegate.putInt("prefs.user.breathing_exercise_exhale_duration", this.fragment.selectedExhaleDuration);
            preferences.editor.commit();
            this.fragment.exhaleDuration = this.fragment.selectedExhaleDuration;
        }
        // The summary is recomputed after both phases are handled, so it reflects whichever new
        // values were applied.
        this.fragment.viewModel.updateSummary(this.fragment.requireContext());
        this.fragment.settingsDialog.dismiss();
    }
}
