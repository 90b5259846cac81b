/*
 * Handles a dialog button shown while the events list is in selection mode, acting through the
 * fragment that the given action mode callback holds.
 */
package app.accounts;

import android.content.DialogInterface;
import android.view.ActionMode;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

/**
 * Action 0 cancels selection mode. Any other value deletes all events of the filtered device.
 */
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
                // The adapter's loading flag and selection are reset whether or not an action mode
                // is still open; finish is skipped only when actionMode is null.
                callback.fragment.eventsAdapter.setLoading(false);
                callback.fragment.eventsAdapter.clearSelection();
                ActionMode actionMode = callback.fragment.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                return;
            default:
                dialog.dismiss();
                EventsFragment fragment = callback.fragment;
                // Deletion uses the fragment's selectedRegistrationId, not the items selected in
                // the adapter.
                fragment.deleteAllEvents(fragment.selectedRegistrationId);
                return;
        }
    }
}
