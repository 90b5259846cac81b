/*
 * Handles the delete button of the confirmation dialog: it reports action code 1 for the entry to
 * the adapter's callback, then removes the entry from the adapter's list and closes the popup.
 */
package app.norlera.sleep;

import android.content.DialogInterface;

import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {


    public final SleepTimelineAdapter adapter;
    public final SleepMetaData entry;

    public DeleteConfirmListener(SleepTimelineAdapter adapter, SleepMetaData entry) {
        this.adapter= adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The callback is optional, and the entry is still removed and the popup closed when it is
        // null.
        if (adapter.listener != null) {
            adapter.listener.onSleepMenuAction(1, entry);
        }
        adapter.items.remove(entry);
        adapter.notifyDataSetChanged();
        adapter.popupWindow.dismiss();

    }
}
