/*
 * Dialog button handler that sends the discovery fragment to its login screen through
 * navigateToLogin, whichever button was pressed.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class AutoLoggingCheck implements DialogInterface.OnClickListener{
    public final BtDeviceDiscoveryFragment fragment;

    public AutoLoggingCheck(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.navigateToLogin();
    }
}
