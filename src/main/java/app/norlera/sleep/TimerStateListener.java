/*
 * Sends a boolean result back to AddEditSleepFragment, acting according to the mode fixed at
 * construction.
 */
package app.norlera.sleep;

import com.jalbebex.android.app.ui.norlera.util.CircularProgressTimerView;

public final class TimerStateListener implements CircularProgressTimerView.TimeChangeProgressListener, SleepDeleteCallback {

    public final int mode;
    public final AddEditSleepFragment fragment;

    public TimerStateListener(AddEditSleepFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onDeleteConfirmed(boolean confirmation) {
        // In mode 1, a true result records the sleep through babyIndex with the fragment's
        // profile, start and end seconds, quality and notes text, passing a new mode-4 listener
        // whose own call forwards its result to onSaveResult. In mode 1, a false result reports
        // failure. Modes 2, 3, 4 and any other value pass the result to onSaveResult unchanged.
        switch (mode) {
            case 1: {
                AddEditSleepFragment fragment = this.fragment;
                if (confirmation) {
                    fragment.babyIndex.recordSleep(fragment.profileId, fragment.startEpochSecond, fragment.endEpochSecond, fragment.sleepQuality, fragment.notesInput.getText().toString(), false, fragment.viewModel, fragment, new TimerStateListener(fragment, 4));
                    // The analytics event is logged only on the confirmed path, after recordSleep
                    // returns.
                    fragment.hubbleAnalyticsManager.logBasicEvent("tracker_sleep");
                } else {
                    fragment.onSaveResult(false);
                }
                break;
            }
            case 2: {
                AddEditSleepFragment fragment = this.fragment;
                fragment.onSaveResult(confirmation);
                break;
            }
            case 3: {
                AddEditSleepFragment fragment = this.fragment;
                fragment.onSaveResult(confirmation);
                break;
            }
            default: {
                AddEditSleepFragment fragment = this.fragment;
                fragment.onSaveResult(confirmation);
                break;
            }
        }
    }
}
