package app.norlera.sleep;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.ImageCacheKey;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;

/**
 * Receives what the user picks on a sleep timeline entry: a menu action (0 edit, 1 delete, 2 its
 * photo) or a tap on its photo.
 */
public interface SleepItemActionCallback {
    void loadProfileImage(ImageView imageView, ImageCacheKey imageCacheKey, Bitmap bitmap);

    void onSleepMenuAction(int action, SleepMetaData sleepMetaData);
}
