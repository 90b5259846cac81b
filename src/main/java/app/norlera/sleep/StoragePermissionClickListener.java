/*
 * Closes the open dialog and asks for storage permissions from the dashboard fragment; the result
 * comes back to that fragment with request code 4144.
 */
package app.norlera.sleep;

import android.view.View;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final SleepTrackerDashboardFragment activity;

    public StoragePermissionClickListener(SleepTrackerDashboardFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        activity.requestPermissions(PermissionUtils.getStoragePermissions(), 4144);
    }
}
