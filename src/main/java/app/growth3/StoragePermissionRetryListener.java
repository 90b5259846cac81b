/*
 * Retry handler for the storage permission dialog. It dismisses the current dialog and asks the
 * fragment again for the permissions from PermissionUtils with request code 4144. That code
 * returns in the fragment's permission result callback.
 */
package app.growth3;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;

public class StoragePermissionRetryListener implements View.OnClickListener {
    public final GrowthTrackerFragment fragment;

    public StoragePermissionRetryListener(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getStoragePermissions(), 4144);
    }
}
