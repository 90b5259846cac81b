/*
 * Routes clicks on a general camera view holder's views to one of two static forwarding methods on
 * that holder, chosen by the selector fixed at construction, and passes the clicked view along
 * unchanged.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.view.View;

public final class GeneralCameraClickListener implements View.OnClickListener {
    // Selects which view holder callback this listener forwards to.
    public final int classId;
    public final GeneralCameraViewHolder holder;

    public GeneralCameraClickListener(GeneralCameraViewHolder generalCameraViewHolder, int i) {
        this.classId = i;
        this.holder = generalCameraViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        GeneralCameraViewHolder generalCameraViewHolder = this.holder;
        // Selector 0 goes to the switch-confirmed path; every other value falls through to the
        // privacy switch path.
        switch (i) {
            case 0:
                GeneralCameraViewHolder.forwardSwitchConfirmed(generalCameraViewHolder, view);
                return;
            default:
                GeneralCameraViewHolder.forwardPrivacySwitchClick(generalCameraViewHolder, view);
                return;
        }
    }
}
