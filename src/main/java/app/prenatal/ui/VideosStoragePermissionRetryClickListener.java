/*
 * Closes the current dialog and asks again for WRITE_EXTERNAL_STORAGE. It uses request code 4144,
 * the same code as VideosStoragePermissionClickListener, so both answers reach the same branch of
 * the fragment's onRequestPermissionsResult.
 */
package app.prenatal.ui;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

public class VideosStoragePermissionRetryClickListener implements View.OnClickListener {
    public final PrenatalVideosFragment fragment;

    public VideosStoragePermissionRetryClickListener(PrenatalVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4144);
    }
}
