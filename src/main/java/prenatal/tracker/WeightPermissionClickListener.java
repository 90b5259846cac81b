/*
 * Dialog button handler that closes the current dialog and asks the fragment for
 * WRITE_EXTERNAL_STORAGE with request code 4144. The result arrives through the fragment's
 * permission result callback with that code.
 */
package prenatal.tracker;

import android.Manifest;
import android.view.View;

import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.prenatal.tracker.WeightTrackerFragment;

public class WeightPermissionClickListener implements View.OnClickListener {

    public final WeightTrackerFragment fragment;

    public WeightPermissionClickListener(WeightTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        DialogHelper.dismissCurrentDialog();
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4144);
    }
}
