package app.accounts;

import android.content.DialogInterface;
import android.content.Intent;

import com.jalbebex.android.app.ui.dashboard.MainActivity;

/**
 * Opens the exact alarm permission settings (kind 0) or closes the activity (any other kind).
 */
public final class ExactAlarmOrExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final int kind;

    public ExactAlarmOrExitClickListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // Both paths reset alarmPermissionRequested before dismissing, so the dialog can be shown again
        // later.
        switch (this.kind) {
            default: {
                this.activity.alarmPermissionRequested = false;
                dialogInterface.dismiss();
                this.activity.finish();
                break;
            }
            case 0: {
                this.activity.alarmPermissionRequested = false;
                dialogInterface.dismiss();
                // The action string equals Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.
                Intent setAction = new Intent().setAction("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                MainActivity mainActivity = this.activity;
                mainActivity.startActivity(setAction);
            }
        }
    }
}
