/*
 * Forwards each Chronometer tick to a static handler on the Roo view holder, passing the
 * chronometer that ticked.
 */
package com.jalbebex.android.app.ui.viewholder;

import android.widget.Chronometer;

public final class RooChronometerTickListener implements Chronometer.OnChronometerTickListener {
    // Selects which view holder callback this listener forwards to.
    public final int classId;
    public final RooViewHolder holder;

    public RooChronometerTickListener(RooViewHolder rooViewHolder, int i) {
        this.classId = i;
        this.holder = rooViewHolder;
    }

    @Override
    public final void onChronometerTick(Chronometer chronometer) {
        // Only a default branch exists, so any selector value ends up at the same tick handler.
        switch (this.classId) {
            default:
                RooViewHolder.onChronometerTickStatic(this.holder, chronometer);
                return;
        }
    }
}
