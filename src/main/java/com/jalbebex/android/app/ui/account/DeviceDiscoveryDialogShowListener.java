/*
 * Recolours the negative, neutral and positive buttons of the fragment's errorDialog to
 * colorPrimary each time a dialog carrying this listener is shown. Both the dialog and the colour
 * resource are read through the fragment reference at show time.
 */
package com.jalbebex.android.app.ui.account;

import android.content.DialogInterface;
import android.widget.Button;

import com.jalbebex.care.R;

public class DeviceDiscoveryDialogShowListener implements DialogInterface.OnShowListener{
    public final BtDeviceDiscoveryFragment fragment;

    public DeviceDiscoveryDialogShowListener(BtDeviceDiscoveryFragment btDeviceDiscoveryFragment) {
        this.fragment = btDeviceDiscoveryFragment;
    }

    /**
     * Runs on show because the dialog's buttons are only looked up then. The dialogInterface
     * argument is ignored, and all three buttons come from fragment.errorDialog.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // fragment.errorDialog must be the dialog this listener is attached to. An absent button
        // throws NullPointerException.
        Button negativeBtn = fragment
                .errorDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeBtn.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        Button neutralBtn = fragment
                .errorDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        neutralBtn.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
        Button positiveBtn = fragment
                .errorDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveBtn.setTextColor(fragment.getResources().getColor(R.color.colorPrimary));
    }
}
