/*
 * Observer that saves a growth entry once the value it watches changes. The height, head and
 * weight values are fixed at construction. The profile id, date epoch and note text are read from
 * the fragment only when onChanged fires. It then observes the save result with GrowthObserver
 * kind 2, which reaches that class's default branch.
 */
package app.growth3;

import androidx.lifecycle.Observer;

/** Saves the growth entry with the given measurements once its observed value arrives. */
public final class GrowthDataObserver implements Observer {
    public final GrowthAddEditFragment f;
    public final double growthHeight;
    public final double growthHead;
    public final double growthWeight;
    public GrowthDataObserver(GrowthAddEditFragment f, double growthHeight,
                       double growthHead, double growthWeight) {
        this.f = f;
        this.growthHeight = growthHeight;
        this.growthHead = growthHead;
        this.growthWeight = growthWeight;
    }
    @Override public final void onChanged(Object v) {
        GrowthAddEditFragment f = this.f;
        double growthHeight = this.growthHeight;
        double growthHead = this.growthHead;
        double growthWeight = this.growthWeight;
        Boolean result = (Boolean) v;
        // Because the notes and date are read here rather than in the constructor, edits made
        // between registration and the change are still saved. The measurements passed in are not
        // refreshed.
        f.growthViewModel.addGrowth(f.selectedProfileId, f.dateEpoch,
                growthHeight, growthHead, growthWeight,
                f.notesEditText.getText().toString())
                .observe(f, new GrowthObserver(f,2));
    }
}
