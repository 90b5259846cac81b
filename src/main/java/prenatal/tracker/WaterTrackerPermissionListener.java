/*
 * Click handler that closes the current dialog and then has the water tracker fragment request
 * permission to write to external storage.
 */
package prenatal.tracker;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;

public class WaterTrackerPermissionListener implements View.OnClickListener {
    public final WaterTrackerFragment fragment;

    public WaterTrackerPermissionListener(WaterTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();

        // The fragment gets the result in its permission result callback under request code 4144,
        // the same code the retry listener uses.
        fragment.requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4144);

    }
}
