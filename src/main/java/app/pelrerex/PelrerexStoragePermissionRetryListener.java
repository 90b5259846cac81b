/*
 * Does the same as the first storage permission listener: it closes the current dialog and
 * requests external storage write access again through the fragment.
 */
package app.pelrerex;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;

public class PelrerexStoragePermissionRetryListener implements View.OnClickListener {

    public final PelrerexSettingsFragment fragment;

    public PelrerexStoragePermissionRetryListener(PelrerexSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();
        // Uses the same request code, 4114, so the fragment's result callback cannot tell this
        // request from the first one by its code.
        this.fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4114);
    }
}
