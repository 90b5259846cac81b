package app.feeding3;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.feeding.FeedingItem;
import app.image.ImageCacheKey;

/**
 * What the feeding timeline asks of its host: show an entry's image, and run a menu action on an
 * entry.
 */
public interface PhotoActionCallback {
    void displayImage(ImageView imageView, ImageCacheKey key, Bitmap bmp);

    void handleAction(int action, FeedingItem entry);
}
