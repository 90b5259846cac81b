/*
 * Dialog click handler that asks for the notification permission through the events fragment. If
 * the fragment says no rationale is needed, it requests the permission directly with request code
 * 1. Otherwise it opens the app settings through PermissionUtils, but only while the fragment
 * still has an activity.
 */
package app.accounts;

import android.content.DialogInterface;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import app.config.PermissionUtils;

public class NotificationPermissionListener implements DialogInterface.OnClickListener {
    public final EventsFragment fragment;

    public NotificationPermissionListener(EventsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!this.fragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")) {
            this.fragment.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        } else if (this.fragment.getActivity() != null) {
            PermissionUtils.openAppSettings(this.fragment.getActivity());
        }
    }
}
