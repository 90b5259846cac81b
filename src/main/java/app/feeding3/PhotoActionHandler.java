/*
 * Routes photo and entry actions from the feeding list back to the owning FeedingTrackerFragment.
 * displayImage stores the tapped key and view on the fragment, then asks the fragment's
 * TrackerImageHelper to expand the image. handleAction maps an action code to an edit, a delete or
 * a crop on the given entry.
 */
package app.feeding3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import app.callbacks.LiveDataObserver;
import app.feeding.FeedingItem;
import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;
import com.jalbebex.android.app.ui.Cropper.CropImage;

public class PhotoActionHandler implements PhotoActionCallback {
    public final FeedingTrackerFragment owner;

    public PhotoActionHandler(FeedingTrackerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void displayImage(ImageView imageView, ImageCacheKey key, Bitmap bmp) {
        FeedingTrackerFragment owner = this.owner;
        // Key and view are stored on the fragment before the animation starts, so the fragment
        // holds which image and view are expanded.
        owner.pendingImage = key;
        owner.overlayView = imageView;
        TrackerImageHelper photoHelper = owner.photoHelper;
        FragmentActivity activity = owner.getActivity();
        photoHelper.animateToFullScreen(activity, imageView, owner.expandedImage, owner.expandedLayout, owner.container, owner.imageContainer, key);
    }

    @Override
    public void handleAction(int action, FeedingItem entry) {
        // Code 0 edits, 1 deletes and 2 starts cropping; any other code does nothing.
        if (action == 0) {
            FeedingTrackerFragment owner = this.owner;

            owner.openEditFragment(entry, null);
        } else if (action == 1) {
            FeedingTrackerFragment owner = this.owner;
            // The fragment is the lifecycle owner of this observation, and LiveDataObserver
            // receives both the fragment and the deleted entry.
            owner.feedingViewModel.deleteRecord(entry.profileId, entry.id).observe(owner, new LiveDataObserver(owner, entry));
        } else if (action == 2) {
            // Stored before the crop flow starts, so the fragment holds the target entry while
            // cropping runs.
            owner.pendingEntry = entry;
            CropImage.activity().start(owner.getContext(), owner, true);
        }
    }
}
