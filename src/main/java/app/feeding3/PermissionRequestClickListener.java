/*
 * Closes the current dialog, then asks the system for the app's required permissions through the
 * owner fragment. Request code 4113 tags the request, so the fragment's permission-result callback
 * receives the answer under that code.
 */
package app.feeding3;

import android.view.View;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;

public class PermissionRequestClickListener implements View.OnClickListener {
    public final FeedingTrackerFragment owner;

    public PermissionRequestClickListener(FeedingTrackerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FeedingTrackerFragment owner = this.owner;

        DialogHelper.dismissCurrentDialog();
        owner.requestPermissions(PermissionUtils.getRequiredPermissions(), 4113);
    }
}
