/*
 * Wraps a call to EventListFragment.fetchMotionEvents for the given fragment, so the fetch can be
 * posted or scheduled as a Runnable.
 */
package app.events;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;

public class EventListFragmentRunnable implements Runnable {

    public final EventListFragment fragment;

    public EventListFragmentRunnable(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public void run() {
        EventListFragment.fetchMotionEvents(this.fragment);
    }
}
