/*
 * Handles image taps and action choices for growth entries on the tracker fragment. A tap records
 * the key and view on the fragment, then animates the image to full screen. Action 0 opens the
 * edit screen, and action 1 starts a delete whose result GrowthDeleteObserver handles. Action 2
 * stores the entry and starts the crop screen.
 */
package app.growth3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.growth.GrowthEntry;
import app.image.ImageCacheKey;

import com.jalbebex.android.app.ui.Cropper.CropImage;

public class ImagePickerHandler implements ImageActionListener {

    public final GrowthTrackerFragment fragment;


    public ImagePickerHandler(GrowthTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void updateImageView(ImageView imageView, ImageCacheKey key, Bitmap refreshBitmap) {
        GrowthTrackerFragment growthTrackerFragment = fragment;
        // The key and source view are set on the fragment before the animation starts, so both
        // describe the image now shown full screen.
        growthTrackerFragment.selectedEntry = key;
        growthTrackerFragment.rootView = imageView;
        growthTrackerFragment.shareHelper.animateToFullScreen(growthTrackerFragment.getActivity(),
                imageView,
                growthTrackerFragment.expandedImage,
                growthTrackerFragment.expandedImageLayout,
                growthTrackerFragment.containerLayout,
                growthTrackerFragment.imageContainer, key);
    }

    @Override
    public void onActionSelected(int imageActionId, GrowthEntry item) {
        if (imageActionId == 0) {
            int DEFAULT_POSITION = GrowthTrackerFragment.DEFAULT_POSITION;
            fragment.openEditScreen(item, null);
        } else if (imageActionId == 1) {
            // The fragment is the lifecycle owner, so LiveData stops delivering the delete result
            // once the fragment is destroyed.
            fragment.growthViewModel.deleteGrowth(item.profileId, item.epoch).observe(fragment, new GrowthDeleteObserver(fragment, item));
        } else if (imageActionId == 2) {
            // The entry is kept on the fragment because the crop screen is started with only the
            // context and fragment, not the entry.
            fragment.pendingCropEntry = item;
            CropImage.activity().start(fragment.getContext(), fragment, true);
        }
    }
}
