/*
 * Copies each non-empty media list into the fragment's mediaList and rebuilds savedImagePaths from
 * the media names in the same order.
 */
package app.dalnolix;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;

import java.util.List;

public class MediaListObserver implements Observer {
    public final SytalioTrackerFragment fragment;

    public MediaListObserver(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        final List<Media> list = (List<Media>) o;
        // An empty list leaves the earlier media and paths in place instead of clearing them.
        if (list.size() != 0) {
            fragment.mediaList.clear();
            fragment.mediaList.addAll(list);
            fragment.savedImagePaths.clear();
            for (Media mediaListEntry : list) {
                fragment.savedImagePaths.add(mediaListEntry.getName());
            }
        }
    }
}
