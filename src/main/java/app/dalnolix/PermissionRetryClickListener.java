/*
 * Dismisses the open dialog and repeats the fragment's permission request with the same
 * PermissionUtils list and request code 4144, so the result reaches the same handler as the first
 * request.
 */
package app.dalnolix;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;

public class PermissionRetryClickListener implements View.OnClickListener{
    public final SytalioTrackerFragment fragment;

    public PermissionRetryClickListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getRequiredPermissions(), 4144);
    }
}
