/*
 * Copies each non-empty media list emission into the fragment, replacing both fragment.mediaList
 * and the list of saved names.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;

import java.util.List;

public class MediaListObserver implements Observer {
    public final BumpTrackerFragment fragment;

    public MediaListObserver(BumpTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object obj) {
        List<Media> mediaList = (List<Media>) obj;
        // An empty list leaves the previous contents in place instead of clearing them.
        if (mediaList.size() != 0) {
            this.fragment.mediaList.clear();
            this.fragment.mediaList.addAll(mediaList);
            this.fragment.savedPaths.clear();
            // savedPaths is rebuilt from the same list, so it holds one name per media entry, in
            // the same order.
            for (Media file : mediaList) {
                this.fragment.savedPaths.add(file.getName());
            }
        }
    }
}
