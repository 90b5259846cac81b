/*
 * Copies a non-empty media list into the fragment's mediaList and rebuilds savedFilePaths from
 * each item's name; an empty list leaves both unchanged.
 */
package app.growth3;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;

import java.util.List;

public class MediaListObserver implements Observer<List<Media>> {
    public final GrowthTrackerFragment fragment;

    public MediaListObserver(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Media> mediaList) {
        if (mediaList.size() != 0) {
            this.fragment.mediaList.clear();
            this.fragment.mediaList.addAll(mediaList);
            this.fragment.savedFilePaths.clear();
            for (Media m : mediaList) {
                this.fragment.savedFilePaths.add(m.getName());
            }
        }
    }
}
