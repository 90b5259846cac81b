/*
 * Handles a button press on a dialog shown after an event row is swiped. It acts on the fragment
 * reached through the given swipe callback. The view holder fixes which row is meant, and the
 * mode, set once at construction, picks between removing that event and putting the row back.
 */
package app.accounts;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.vo.response.event.DeviceEventList;

import java.util.ArrayList;
import java.util.Objects;

public final class ProfileLookup implements DialogInterface.OnClickListener {
    public final int mode;
    public final EventsFragment.SwipeToDeleteCallback adapterListener;
    public final RecyclerView.ViewHolder viewHolder;

    public ProfileLookup(EventsFragment.SwipeToDeleteCallback swipeToDeleteCallback, RecyclerView.ViewHolder viewHolder, int mode) {
        this.mode = mode;
        adapterListener = swipeToDeleteCallback;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList<Integer> arrayList;
        // Mode 0 deletes the swiped event; any other mode restores the list.
        switch (mode) {
            case 0: {
                EventsFragment.SwipeToDeleteCallback swipeToDeleteCallback = adapterListener;
                RecyclerView.ViewHolder holder = viewHolder;
                Objects.requireNonNull(swipeToDeleteCallback);
                dialog.dismiss();
                // The position is read at click time. It is RecyclerView.NO_POSITION (-1) if the
                // holder is no longer bound, and getEvent then receives -1.
                int adapterPosition = holder.getAdapterPosition();
                DeviceEventList.Events event = swipeToDeleteCallback.fragment.eventsAdapter.getEvent(adapterPosition);
                arrayList = new ArrayList<>();
                // deleteEvents takes a list of positions, and here that list holds exactly one
                // entry.
                arrayList.add(Integer.valueOf(adapterPosition));
                // The device registration ID and the event id, converted to a String, identify the
                // event to delete.
                swipeToDeleteCallback.fragment.deleteEvents(event.getDeviceRegistrationID(), String.valueOf(event.getId()), arrayList);
                return;
            }
            default: {
                EventsFragment.SwipeToDeleteCallback swipeToDeleteCallback = adapterListener;
                RecyclerView.ViewHolder holder = viewHolder;
                Objects.requireNonNull(swipeToDeleteCallback);
                int adapterPosition = holder.getAdapterPosition();
                // Setting the same adapter again makes RecyclerView rebind every row, so the
                // swiped-away row is drawn again in place. The scroll then brings that row back
                // into view.
                swipeToDeleteCallback.fragment.recyclerView.setAdapter(swipeToDeleteCallback.fragment.eventsAdapter);
                swipeToDeleteCallback.fragment.recyclerView.scrollToPosition(adapterPosition);
                dialog.dismiss();
                return;
            }
        }
    }
}
