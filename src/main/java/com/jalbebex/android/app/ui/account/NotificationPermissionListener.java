package com.jalbebex.android.app.ui.account;

import android.Manifest;
import android.content.DialogInterface;

import app.config.PermissionUtils;

/**
 * Dialog click listener that requests the notification permission, or opens the app settings
 * when a rationale should be shown instead.
 */
public class NotificationPermissionListener implements DialogInterface.OnClickListener {
    public final AccountFragment fragment;

    public NotificationPermissionListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Asks directly unless Android says a rationale is due; in that case it opens the app
        // settings.
        if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
            // Request code 1 identifies this request in the fragment's permission result callback.
            fragment.requestPermissions(
                    new String[]{Manifest.permission.POST_NOTIFICATIONS},
                    1
            );
        } else {
            // The activity is null once the fragment is detached.
            if (fragment.getActivity() != null) {
                PermissionUtils.openAppSettings(fragment.getActivity());
            }
        }
    }
}
