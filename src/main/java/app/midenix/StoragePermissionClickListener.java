/*
 * Button handler for the storage permission dialog: it closes the current dialog through
 * DialogHelper, then requests the PermissionUtils storage permissions with request code 4112, so
 * the result returns to the fragment.
 */
package app.midenix;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final AddMideNixFragment fragment;

    public StoragePermissionClickListener(AddMideNixFragment addMideNixFragment) {
        this.fragment = addMideNixFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.fragment.requestPermissions(PermissionUtils.getStoragePermissions(), 4112);
    }
}
