/*
 * Copies each emitted media list into the fragment's mediaItems and the path of each item into
 * mediaPaths, in the same order. An empty list leaves both previous lists in place.
 */
package app.norlera.sleep;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;

import java.util.List;

public class MediaObserver implements Observer {
    public final SleepTrackerDashboardFragment fragment;

    public MediaObserver(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void onChanged(Object object) {
        List list = (List) object;
        if (list.size() != 0) {
            fragment.mediaItems.clear();
            fragment.mediaItems.addAll(list);
            fragment.mediaPaths.clear();
            for (Media media : (List<Media>) list) {
                fragment.mediaPaths.add(media.getPath());
            }
        }
    }
}
