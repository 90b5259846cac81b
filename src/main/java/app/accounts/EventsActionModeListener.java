/*
 * Handles the two answers of a dialog raised from the events list's action mode. Action 0 ends
 * selection mode and closes the action mode; any other value deletes the selected events. Both
 * branches work on the enclosing fragment, reached through the callback's this$0 reference.
 */
package app.accounts;

import android.content.DialogInterface;
import android.view.ActionMode;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

public final class EventsActionModeListener implements DialogInterface.OnClickListener {
    public final int action;
    public final EventsFragment.EventsActionModeCallback callback;

    public EventsActionModeListener(EventsFragment.EventsActionModeCallback callback, int action) {
        this.action = action;
        this.callback = callback;
    }

    public final void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Leave selection mode and close the action mode
                dialog.dismiss();
                // Selection is disabled before it is cleared, so the adapter stays out of
                // selection mode once the action mode is finished.
                callback.this$0.eventsAdapter.setSelectionEnabled(false);
                callback.this$0.eventsAdapter.clearSelection();
                ActionMode actionMode = callback.this$0.actionMode;
                // actionMode is null when no action mode is running, and finishing is then
                // skipped.
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            default:
                dialog.dismiss();
                EventsFragment fragment = callback.this$0;
                fragment.deleteEvents(fragment.selectedEvents);
                return;
        }
    }
}
