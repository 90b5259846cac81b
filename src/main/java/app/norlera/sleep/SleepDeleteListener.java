/*
 * Handles the answer to a sleep-record delete prompt for the dashboard. After a confirmation it
 * removes the record's image from the image tracker repository and the local file cache. It then
 * drops the profile's cached sleep data and reloads it, so the list and widgets reflect the
 * deletion.
 */
package app.norlera.sleep;

import app.image.ImageCacheKey;
import app.support2.AppContextHolder;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import app.util.LocaleUtils;

public class SleepDeleteListener implements SleepDeleteCallback {
    public final SleepTrackerDashboardFragment activity;
    public final SleepMetaData sleepData;

    public SleepDeleteListener(SleepTrackerDashboardFragment activity, SleepMetaData sleepData) {
        this.activity = activity;
        this.sleepData = sleepData;
    }

    @Override
    public void onDeleteConfirmed(boolean isConfirmed) {
        // The progress dialog is closed whichever answer comes back.
        NorleRaUtils.dismissProgressDialog();
        if (isConfirmed) {
            // The image map is keyed by the record's start epoch; a record without an entry skips
            // straight to the list reset and reload.
            ImageCacheKey cacheKey =
                    activity.imageInfoByEpoch.get(sleepData.getStartEpochValue());
            if (cacheKey != null) {
                activity.imageTrackerRepository.deleteImage(
                        activity.mUserProperty.userId, cacheKey.uuid);
                String fileName =
                        LocaleUtils.cacheKey(
                                activity.selectedProfileId.toString(),
                                sleepData.getStartEpochValue(),
                                0);
                LocaleUtils.removeCache(
                        fileName, ImageCacheNameList.getInstance().getmSleepImageCacheNameList());
                activity.imageInfoByEpoch.remove(Integer.valueOf(sleepData.getStartEpochValue()));
            }
            if (activity.sleepAdapter != null) {
                activity.sleepAdapter.clearItems();
                activity.sleepAdapter.readOnly = activity.isOwnProfile;
            }
            // The adapter is emptied and the profile's cached list dropped before fetchSleepData
            // is called with CACHE_ONLY, and widgets are told to update last.
            SleepDataCache.getInstance().remove(activity.selectedProfileId.toString());
            activity.fetchSleepData(
                    activity.selectedProfileId.toString(),
                    LocaleUtils.CacheOption.CACHE_ONLY,
                    null);
            activity.widgetUpdater.broadcastWidgetUpdate(AppContextHolder.context);
        }
    }
}
