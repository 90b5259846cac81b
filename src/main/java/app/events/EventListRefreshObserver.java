/*
 * Refresh counterpart of EventListObserver: each emitted list goes first to the fragment's
 * addVideoMedia, then the same list object goes to addThumbnailMedia.
 */
package app.events;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.cameraview.events.EventListFragment;

import java.util.List;

public class EventListRefreshObserver implements Observer {

    public final EventListFragment fragment;

    public EventListRefreshObserver(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        EventListFragment eventListFragment = this.fragment;
        int i = EventListFragment.DEFAULT_REQUEST_CODE;
        eventListFragment.addVideoMedia(list);
        this.fragment.addThumbnailMedia(list);
    }
}
