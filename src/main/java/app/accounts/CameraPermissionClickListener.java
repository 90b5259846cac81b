/*
 * Click handler that first dismisses the current dialog and then has the fragment request the
 * camera permissions. The request uses code 4112, which identifies the result when it comes back.
 */
package app.accounts;

import android.view.View;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.AccountSettingsFragment;

public class CameraPermissionClickListener implements View.OnClickListener {
    public final AccountSettingsFragment fragment;

    public CameraPermissionClickListener(final AccountSettingsFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getCameraPermissions(), 4112);
    }
}
