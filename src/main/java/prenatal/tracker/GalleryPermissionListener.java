/*
 * Closes the current dialog and asks the fragment to request write storage permission with request
 * code 4144. WriteStoragePermissionListener uses the same code, so the fragment's result handling
 * sees both requests alike.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;

public class GalleryPermissionListener implements View.OnClickListener {
    public final BumpTrackerFragment fragment;

    public GalleryPermissionListener(BumpTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4144);
    }
}
