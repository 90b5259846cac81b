/*
 * Handles a click on the videos screen by closing the current dialog through DialogHelper. It then
 * requests WRITE_EXTERNAL_STORAGE with request code 4144, so the answer reaches the fragment's
 * onRequestPermissionsResult.
 */
package app.prenatal.ui;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.roo.PrenatalVideosFragment;

public class VideosStoragePermissionClickListener implements View.OnClickListener {
    public final PrenatalVideosFragment fragment;

    public VideosStoragePermissionClickListener(PrenatalVideosFragment fragment) {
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
