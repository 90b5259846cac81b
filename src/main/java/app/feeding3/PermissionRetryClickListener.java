/*
 * Closes the current dialog and asks again for the app's required permissions through the owner
 * fragment. It uses the same request code 4113, so the answer arrives in the fragment's
 * permission-result callback under that code.
 */
package app.feeding3;

import android.view.View;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;

public class PermissionRetryClickListener implements View.OnClickListener {
    public final FeedingTrackerFragment owner;

    public PermissionRetryClickListener(FeedingTrackerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        FeedingTrackerFragment owner = this.owner;

        DialogHelper.dismissCurrentDialog();
        owner.requestPermissions(PermissionUtils.getRequiredPermissions(), 4113);
    }
}
