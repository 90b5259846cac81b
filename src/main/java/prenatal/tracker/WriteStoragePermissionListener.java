/*
 * Closes the current dialog and asks the fragment to request write storage permission with code
 * 4144. The result arrives in the fragment's permission callback under that code, the same as for
 * GalleryPermissionListener.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;

public class WriteStoragePermissionListener implements View.OnClickListener {
    public final BumpTrackerFragment fragment;

    public WriteStoragePermissionListener(BumpTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4144);
    }
}
