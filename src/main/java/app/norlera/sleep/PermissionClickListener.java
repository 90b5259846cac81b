/*
 * Closes the current dialog, then asks the fragment to request the permissions from
 * PermissionUtils with request code 4144; the answer comes back to the fragment's permission
 * result callback under that code.
 */
package app.norlera.sleep;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;

import app.config.PermissionUtils;

public class PermissionClickListener implements View.OnClickListener {
    public final SleepTrackerDashboardFragment fragment;

    public PermissionClickListener(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getPermissions(), 4144);
    }
}
