/*
 * Click handler for the photo in the add/edit screen. If the fragment has a growthImage, it opens
 * that image's url full screen over babyImageView; otherwise it shows the fragment's bitmap full
 * screen through the same image helper.
 */
package app.growth3;

import android.view.View;

public class PhotoClickListener implements View.OnClickListener {
    public final GrowthAddEditFragment fragment;
    public PhotoClickListener(GrowthAddEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.growthImage != null) {
            fragment.imageHelper.showFullScreenImage(fragment.context,
                    fragment.babyImageView, fragment.growthImage.url);
        } else {
            fragment.imageHelper.showFullScreenBitmap(fragment.context);
        }
    }
}
