/*
 * Click handler that closes the current dialog and has the weight fragment request permission to
 * write external storage, with 4144 as the request code that identifies the result callback.
 */
package prenatal.tracker;

import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;

public class WeightStoragePermissionListener implements View.OnClickListener {
    public final WeightTrackerFragment fragment;

    public WeightStoragePermissionListener(WeightTrackerFragment weightTrackerFragment) {
        this.fragment = weightTrackerFragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        this.fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 4144);
    }
}
