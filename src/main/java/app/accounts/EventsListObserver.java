/*
 * Forwards each emitted list of paths to the events fragment as media paths, with no thumbnail
 * handling.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.dashboard.EventsFragment;

import java.util.List;

public class EventsListObserver implements Observer<List> {
    public final EventsFragment fragment;

    public EventsListObserver(EventsFragment eventsFragment) {
        this.fragment = eventsFragment;
    }

    @Override
    public void onChanged(List paths) {
        this.fragment.addMediaPaths(paths);
    }
}
