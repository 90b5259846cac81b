/*
 * Copies each non-empty media list emitted into the activity's mediaList and rebuilds
 * selectedMediaIds from each item's name; an empty list is ignored, leaving the previous contents.
 */
package app.image;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.model.Media;
import com.jalbebex.android.app.ui.image.ImageZoomActivity;

import java.util.List;

public class ImageListObserver implements Observer<List<Media>> {

    public final ImageZoomActivity activity;

    public ImageListObserver(ImageZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<Media> mediaList) {
        if (mediaList.size() != 0) {
            activity.mediaList.clear();
            activity.mediaList.addAll(mediaList);
            activity.selectedMediaIds.clear();
            for (Media media : mediaList) {
                activity.selectedMediaIds.add(media.getName());
            }
        }
    }
}
