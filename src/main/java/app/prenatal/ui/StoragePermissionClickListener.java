/*
 * Closes the current DialogHelper dialog and then has the home fragment request permission to
 * write external storage. The request carries code 4144, and the fragment's permission result
 * callback sees that same code.
 */
package app.prenatal.ui;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalHomeFragment;

public class StoragePermissionClickListener implements View.OnClickListener {
    public final PrenatalHomeFragment fragment;

    public StoragePermissionClickListener(PrenatalHomeFragment fragment) {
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
