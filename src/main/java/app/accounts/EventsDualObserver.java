/*
 * Forwards each emitted list to the events fragment twice, first as media paths and then as
 * thumbnail paths, in that order.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import java.util.List;

public class EventsDualObserver implements Observer<List> {
    public final EventsFragment fragment;

    public EventsDualObserver(EventsFragment eventsFragment) {
        this.fragment = eventsFragment;
    }

    @Override
    public void onChanged(List list) {
        this.fragment.addMediaPaths(list);
        this.fragment.addThumbnailPaths(list);
    }
}
