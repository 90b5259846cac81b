/*
 * Click handler for a storage permission dialog button. It dismisses the current dialog, then asks
 * the fragment to request the storage permissions from PermissionUtils with request code 4144.
 * That code comes back to the fragment's permission result callback.
 */
package app.growth3;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;

public class StoragePermissionRequestListener implements View.OnClickListener {

    public final GrowthTrackerFragment fragment;

    public StoragePermissionRequestListener(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(PermissionUtils.getStoragePermissions(), 4144);
    }
}
