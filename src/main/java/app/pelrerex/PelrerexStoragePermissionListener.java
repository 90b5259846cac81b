/*
 * On a view click, closes the dialog currently shown through DialogHelper, then asks the system,
 * through the fragment, for permission to write external storage.
 */
package app.pelrerex;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexStoragePermissionListener implements View.OnClickListener {

    public final PelrerexSettingsFragment fragment;

    public PelrerexStoragePermissionListener(PelrerexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        // Request code 4114 is handed back with the result the fragment receives for this
        // permission request.
        this.fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4114);
    }
}
