/*
 * Reacts to the Boolean result of deleting one sytalio entry. On success it drops any image stored
 * for the entry's timestamp, both in the repository and in the local cache, removes the entry from
 * the list, and shows the empty state when nothing remains.
 */
package app.dalnolix;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;

import app.image.ImageCacheKey;
import app.tracker.sytalio.SytalioEntity;
import app.util.LocaleUtils;
import timber.log.Timber;

public class SytalioTrackerDeleteObserver implements Observer {
    public final SytalioTrackerFragment fragment;
    public final SytalioEntity entry;

    public SytalioTrackerDeleteObserver(SytalioTrackerFragment fragment, SytalioEntity entry) {
        this.fragment = fragment;
        this.entry = entry;
    }
    @Override
    public void onChanged(@Nullable Object success) {
        final Boolean isSuccess = (Boolean) success;

        if(isSuccess) {
            // Images are looked up by the entry's timestamp. Only when one exists are the stored
            // image, the cached file named from profile and timestamp, and the map entry removed.
            ImageCacheKey imageCacheKey = fragment.imagesByEpoch.get(entry.timestamp);

            if (imageCacheKey != null) {
                fragment.imageTrackerRepository.deleteImage(fragment.userId, imageCacheKey.uuid);
                final String fileName = TrackerUtil.getFileName(entry.profileId, entry.timestamp, TrackerUtil.TYPE_IMAGE_DIAPER);
                LocaleUtils.removeFromCache(fileName, ImageCacheNameList.getInstance().getmDiaperImageCacheNameList());
                fragment.imagesByEpoch.remove(entry.timestamp);
            }

            Timber.d("sytalio delete success: %s", isSuccess);
            // The entry is removed even when it had no image. Reaching zero items switches the
            // screen to its empty state.
            fragment.sytalioList.items.remove(entry);
            if (fragment.sytalioList.items.size() == 0) {
                fragment.showEmptyState();
            }
        }
    }
}
