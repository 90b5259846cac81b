/*
 * Shared click handler for a timeline row's buttons; the adapter picks the behaviour through kind
 * when it binds the row. Kind 0 forwards action code 0 to the adapter's listener. Kind 1 opens the
 * delete confirmation dialog. Every other kind forwards action code 2.
 */
package app.growth3;

import android.view.View;

import app.growth.GrowthEntry;

/** Click listener for a timeline entry; kind selects edit, delete or image pick. */
public final class GrowthActionListener implements View.OnClickListener {
    public final int kind;
    public final GrowthTimelineAdapter adapter;
    public final GrowthEntry entry;
    public GrowthActionListener(GrowthTimelineAdapter adapter,
                         GrowthEntry entry, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.entry = entry;
    }
    @Override public final void onClick(View v) {
        // The adapter binds kinds 2 and 3 (thumbnails exist but none for this entry) and kinds 4
        // and 5 (no thumbnails at all) to the image and its edit icon. All four, and any unknown
        // value, end in the same code-2 call.
        switch (kind) {
            case 0: adapter.listener.onActionSelected(
                    0, entry);
                return;
            case 1: adapter.showDeleteDialog(entry);
                return;
            case 2: adapter.listener.onActionSelected(
                    2, entry);
                return;
            case 3: adapter.listener.onActionSelected(
                    2, entry);
                return;
            case 4: adapter.listener.onActionSelected(
                    2, entry);
                return;
            default: adapter.listener.onActionSelected(
                    2, entry);
                return;
        }
    }
}
