/*
 * Dialog click handler for the notification prompt action that does not open settings; it carries
 * on with the splash fragment's startup by calling setupViewModels.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class NotificationDeniedListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    public NotificationDeniedListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        this.fragment.setupViewModels();
    }
}
