/*
 * Closes the current dialog and asks the fragment to request the permissions listed by
 * PermissionUtils, with request code 4144 so the fragment's permission result callback can match
 * the reply.
 */
package app.dalnolix;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;

public class PermissionRequestClickListener implements View.OnClickListener{
    public final SytalioTrackerFragment fragment;

    public PermissionRequestClickListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getRequiredPermissions(), 4144);
    }
}
