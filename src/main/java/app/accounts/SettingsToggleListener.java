/*
 * Callback set for a settings panel: four numbered toggle handlers with the switched button and
 * its state, cancel, reset, done and apply actions, and playback and checked-state notices.
 */
package app.accounts;

import android.widget.CompoundButton;

public interface SettingsToggleListener {
    void onFirstToggle(CompoundButton buttonView, boolean isChecked);
    void onSecondToggle(CompoundButton buttonView, boolean isChecked);
    void onThirdToggle(CompoundButton buttonView, boolean isChecked);
    void onFourthToggle(CompoundButton buttonView, boolean isChecked);
    void onCancel();
    void onReset();
    void onDone();
    void onApply();

    void onPlaybackToggled(boolean startPlayback);

    void onCheckedStateChanged(boolean checked);
}
