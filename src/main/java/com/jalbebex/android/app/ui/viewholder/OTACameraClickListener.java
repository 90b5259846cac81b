/*
 * Ties a device to a click on an OTA camera view holder. The device is captured at construction
 * and handed, with the clicked view, to one of two static upgrade-button handlers chosen by the
 * selector.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.view.View;

import com.jalbebex.sdk.model.device.Device;

public final class OTACameraClickListener implements View.OnClickListener {
    // Selects which view holder callback this listener forwards to.
    public final int classId;
    public final OTACameraViewHolder holder;
    /**
     * Fixed at construction, so a click reports the device given then, even if the holder later
     * shows another one, unless a new listener is set.
     */
    public final Device device;

    public OTACameraClickListener(OTACameraViewHolder oTACameraViewHolder, Device device, int i) {
        this.classId = i;
        this.holder = oTACameraViewHolder;
        this.device = device;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        OTACameraViewHolder oTACameraViewHolder = this.holder;
        Device device = this.device;
        // Selector 0 uses the primary handler; any other value uses the second one.
        switch (i) {
            case 0:
                OTACameraViewHolder.onUpgradeButtonClickPrimary(oTACameraViewHolder, device, view);
                return;
            default:
                OTACameraViewHolder.onUpgradeButtonClick(oTACameraViewHolder, device, view);
                return;
        }
    }
}
