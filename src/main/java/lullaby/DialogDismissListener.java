package lullaby;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.wellness.thermometer.TemperatureStatusDialog;

/**
 * Runs one of two dismiss actions. The constructor used fixes id, and id fixes the type that
 * target is cast to.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int id;
    public final Object target;

    public DialogDismissListener(TemperatureStatusDialog temperatureStatusDialog) {
        this.id = 1;
        this.target = temperatureStatusDialog;
    }

    public DialogDismissListener(LullabyRecordingFragment lullabyRecordingFragment) {
        this.id = 0;
        this.target = lullabyRecordingFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (this.id == 0) {
            // Only the fragment constructor sets id to 0, so this cast holds.
            LullabyRecordingFragment fragment = (LullabyRecordingFragment) this.target;
            // The fragment's dialog reference is cleared on every dismissal, whatever the play
            // state.
            fragment.bottomSheet = null;
            // Continue playback handling only when a non-zero state is pending
            if (fragment.recordingState.getValue().intValue() != 0) {
                fragment.finishRecording();
            }
        } else {
            // The dialog's own dismiss handler does the same work (opens MainActivity from BLE setup).
            ((TemperatureStatusDialog) this.target).onDismiss(dialogInterface);
        }
    }
}
