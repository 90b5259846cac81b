/*
 * Click handler that closes the dialog currently shown and then has the full-screen video fragment
 * request the storage permissions, so the permission result comes back to that fragment under
 * request code 4112.
 */
package app.gallery;

import android.view.View;

import app.config.PermissionUtils;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.gallery.VideoFullScreenFragment;

public class PermissionClickListener implements View.OnClickListener {

    public final VideoFullScreenFragment fragment;

    public PermissionClickListener(VideoFullScreenFragment videoFullScreenFragment) {
        this.fragment = videoFullScreenFragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        // The dialog is dismissed first, so it is already gone when the system permission prompt
        // appears.
        this.fragment.requestPermissions(PermissionUtils.getStoragePermissions(), 4112);
    }
}
