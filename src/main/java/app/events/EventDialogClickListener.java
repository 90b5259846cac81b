/*
 * Click handler for the swipe-to-delete confirmation dialog, with its behaviour fixed at
 * construction by the action code. Action 0 confirms: it dismisses the dialog and deletes the
 * swiped event. Any other code cancels: it restores the swiped row and scrolls back to it. Both
 * paths read the row's adapter position from the ViewHolder at click time and act on the
 * EventListFragment that owns the SwipeDeleteCallback.
 */
package app.events;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.Objects;

public final class EventDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final EventListFragment.SwipeDeleteCallback callback;
    public final RecyclerView.ViewHolder viewHolder;

    public EventDialogClickListener(EventListFragment.SwipeDeleteCallback swipeDeleteCallback, RecyclerView.ViewHolder viewHolder, int i) {
        this.action = i;
        this.callback = swipeDeleteCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                EventListFragment.SwipeDeleteCallback swipeDeleteCallback = this.callback;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                // requireNonNull throws NullPointerException for a null callback before the dialog
                // is dismissed or anything is deleted.
                Objects.requireNonNull(swipeDeleteCallback);
                dialogInterface.dismiss();
                // The position is read once and used for both the event lookup and deleteEvent, so
                // both refer to the same row even if the adapter later changes.
                int adapterPosition = viewHolder.getAdapterPosition();
                DeviceEventList.Events events = swipeDeleteCallback.owner.eventAdapter.getEvent(adapterPosition);
                swipeDeleteCallback.owner.deleteEvent(events, adapterPosition);
                return;
            default:
                EventListFragment.SwipeDeleteCallback swipeDeleteCallback2 = this.callback;
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                Objects.requireNonNull(swipeDeleteCallback2);
                int adapterPosition2 = viewHolder2.getAdapterPosition();
                EventListFragment eventListFragment = swipeDeleteCallback2.owner;
                // Setting the adapter again makes the RecyclerView drop its current item views,
                // bringing back the row that was swiped out; scrolling then returns to that row's
                // position.
                eventListFragment.recyclerView.setAdapter(eventListFragment.eventAdapter);
                swipeDeleteCallback2.owner.recyclerView.scrollToPosition(adapterPosition2);
                dialogInterface.dismiss();
                return;
        }
    }
}
