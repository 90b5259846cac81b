/*
 * Copies each non-empty emitted media list into the owner fragment, replacing mediaList and
 * rebuilding uploadedKeys from the media names; an empty emission leaves both as they were.
 */
package app.feeding3;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;

import java.util.List;

public class MediaListObserver implements Observer {
    public final FeedingTrackerFragment owner;

    public MediaListObserver(FeedingTrackerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object o) {
        List mMediaList = (List) o;
        if (mMediaList.size() != 0) {
            owner.mediaList.clear();
            owner.mediaList.addAll(mMediaList);
            owner.uploadedKeys.clear();
            for (Media media : (List<Media>) mMediaList) {
                owner.uploadedKeys.add(media.getName());
            }
        }
    }
}
