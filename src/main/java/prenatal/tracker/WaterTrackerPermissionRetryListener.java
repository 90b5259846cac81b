/*
 * Click handler for the retry path. It closes the current dialog, then has the water tracker
 * fragment request permission to write to external storage again.
 */
package prenatal.tracker;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;

public class WaterTrackerPermissionRetryListener implements View.OnClickListener {
    public final WaterTrackerFragment fragment;

    public WaterTrackerPermissionRetryListener(WaterTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.dismissCurrentDialog();

        // It uses request code 4144, the same as the first-time listener, so the fragment's result
        // handling cannot tell the two requests apart.
        fragment.requestPermissions(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                4144);

    }
}
