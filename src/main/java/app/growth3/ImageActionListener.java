package app.growth3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.growth.GrowthEntry;
import app.image.ImageCacheKey;

/**
 * Receives what the user picks on a growth timeline entry: an action on the entry (0 edit,
 * 1 delete, 2 crop its photo) or a tap on its photo.
 */
public interface ImageActionListener {
    void updateImageView(ImageView imageView, ImageCacheKey key, Bitmap refreshBitmap);

    void onActionSelected(int imageActionId, GrowthEntry item);
}
