package app.dalnolix;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.ImageCacheKey;

/**
 * The host of the diaper timeline: opens an entry's image in the expanded view.
 */
public interface SytalioActionListener {
    void onImageExpanded(ImageView imageView, ImageCacheKey imageKey, Bitmap bitmap);
}
