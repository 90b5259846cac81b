/*
 * Handles the result of deleting one growth entry. On a true result it clears the entry's cached
 * image, through the fragment's image repository and as a local cached file. It then removes the
 * entry from the fragment's page and shows the empty state once none remain. The fragment's
 * entriesByEpoch map and growthPage list are edited in place; a false result changes nothing.
 */
package app.growth3;

import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.growth.GrowthEntry;
import app.image.ImageCacheKey;
import app.util.LocaleUtils;

import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;

public class GrowthDeleteObserver implements Observer {

    public final GrowthTrackerFragment fragment;
    public final GrowthEntry item;

    public GrowthDeleteObserver(GrowthTrackerFragment fragment, GrowthEntry item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        // The emitted value must be a non-null Boolean, since unboxing a null in the check below
        // throws.
        Boolean success = (Boolean) o;
        if (success) {
            // Only entries with a cached image key have an image to clear; the page removal below
            // runs in either case.
            ImageCacheKey imageCacheKey = fragment.entriesByEpoch.get(item.epoch);
            if (imageCacheKey != null) {
                fragment.imageTrackerRepository.deleteImage(null, imageCacheKey.uuid);
                LocaleUtils.deleteCachedFile(TrackerUtil.getFileName(item.profileId, item.epoch, TrackerUtil.TYPE_IMAGE_GROWTH), ImageCacheNameList.getInstance().getmDiaperImageCacheNameList());

                fragment.entriesByEpoch.remove(Integer.valueOf(item.epoch));
            }
            Log.d(fragment.logTag, "growth delete success:" + success);
            fragment.growthPage.entries.remove(item);

            if (fragment.growthPage.entries.size() == 0) {
                GrowthTrackerFragment.showEmptyState(fragment);
            }
        }
    }
}
