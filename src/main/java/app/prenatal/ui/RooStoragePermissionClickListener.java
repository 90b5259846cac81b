/*
 * On click, closes the dialog currently shown through DialogHelper, then asks the home fragment to
 * request permission to write external storage. The result reaches the fragment's permission
 * callback tagged with request code 4144.
 */
package app.prenatal.ui;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

public class RooStoragePermissionClickListener implements View.OnClickListener {
    public final PrenatalHomeFragment fragment;

    public RooStoragePermissionClickListener(PrenatalHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            4144
        );
    }
}
