/*
 * Behaves exactly like the other camera click handler: it dismisses the open dialog, then has the
 * fragment request the camera permission set under request code 4112.
 */
package app.accounts;

import android.view.View;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

public class CameraPermissionListener implements View.OnClickListener {
    public final AccountSettingsFragment fragment;

    public CameraPermissionListener(final AccountSettingsFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getCameraPermissions(), 4112);
    }
}
