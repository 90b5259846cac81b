/*
 * Dialog button handler that starts device discovery on the owning fragment through
 * startDeviceDiscovery, whichever button was pressed.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;

public class NavigationHelper implements DialogInterface.OnClickListener{
    public final BtDeviceDiscoveryFragment fragment;

    public NavigationHelper(BtDeviceDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startDeviceDiscovery();
    }
}
