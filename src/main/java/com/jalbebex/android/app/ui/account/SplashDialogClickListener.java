/*
 * Handles the splash screen's dialog buttons. Kind 0 dismisses the dialog and opens the system
 * screen for the exact-alarm permission; any other kind dismisses it and finishes the host
 * activity.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Opens the system screen for granting exact alarms
                dialog.dismiss();
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the button is pressed.
                fragment.requireActivity().startActivity(
                        new Intent().setAction(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
                break;
            default:
                dialog.dismiss();
                fragment.requireActivity().finish();
                break;
        }
    }

    public SplashDialogClickListener(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

}
