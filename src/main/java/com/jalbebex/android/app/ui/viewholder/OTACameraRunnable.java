/*
 * Wraps a call to the OTA camera view holder's static update-check refresh in a Runnable, so the
 * call can be posted or scheduled and run later.
 */
package com.jalbebex.android.app.ui.viewholder;

public final class OTACameraRunnable implements Runnable {
    // Selects which view holder callback this runnable forwards to.
    public final int classId;
    public final OTACameraViewHolder holder;

    public OTACameraRunnable(OTACameraViewHolder oTACameraViewHolder, int i) {
        this.classId = i;
        this.holder = oTACameraViewHolder;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every selector value leads to the same call.
        switch (this.classId) {
            default:
                OTACameraViewHolder.refreshUpdateCheck(this.holder);
                return;
        }
    }
}
