/*
 * Dialog click handler for the notification permission prompt: it sets the splash fragment's
 * refreshOnResume flag before leaving the screen, then opens this app's system settings page.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

import app.config.PermissionUtils;

public class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    public AppSettingsClickListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        this.fragment.refreshOnResume = true;
        PermissionUtils.openAppSettings(this.fragment.requireActivity());
    }
}
