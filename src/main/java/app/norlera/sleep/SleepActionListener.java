/*
 * Handles actions from sleep timeline items for the dashboard fragment: opening an image
 * full-screen and the per-entry menu choices edit, remove and pick image. Removal takes the
 * entry's metadata out of the cached day record and resets its minutes through SleepDataManager's
 * static helpers, then saves one or two days with the fragment's SleepDataManager and hands the
 * outcome to a SleepDeleteListener.
 */
package app.norlera.sleep;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.jalbebex.android.app.ui.Cropper.CropImage;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.norlera.sleeptracker.SleepData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import com.jalbebex.sdk.norlera.sleeptracker.SleepUtil;

import app.image.ImageCacheKey;
import app.image.TrackerImageHelper;

public class SleepActionListener implements SleepItemActionCallback {
    public final SleepTrackerDashboardFragment fragment;

    public SleepActionListener(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void loadProfileImage(ImageView imageView, ImageCacheKey imageCacheKey, Bitmap bitmap) {
        // The key and view are kept on the fragment before the helper animates the thumbnail into
        // the expanded image views.
        fragment.currentImageInfo = imageCacheKey;
        fragment.babyContentImage = imageView;
        TrackerImageHelper imageHelper = fragment.imageSaver;
        FragmentActivity activity = fragment.getActivity();
        imageHelper.animateToFullScreen(activity, imageView, fragment.expandedImage, fragment.expandedImageLayout,
                fragment.container, fragment.imageContainer, imageCacheKey);
    }

    @Override
    public void onSleepMenuAction(int n, SleepMetaData sleepMetaData) {
        SleepTrackerDashboardFragment sleepTrackerDashboardFragment = this.fragment;
        // n picks the menu action: 0 opens the edit screen, 1 removes the entry, 2 starts image
        // cropping; other values do nothing.
        if (n == 0) {
            sleepTrackerDashboardFragment.openEditFragment(sleepMetaData, null);
        } else if (n == 1) {
            NorleRaUtils.showProgressDialog(sleepTrackerDashboardFragment.getActivity(), sleepTrackerDashboardFragment.getString(R.string.save_changes));
            SleepDataManager sleepDataManager = sleepTrackerDashboardFragment.sleepEditor;
            String profileId = sleepTrackerDashboardFragment.selectedProfileId.toString();
            SleepViewModel sleepViewModel = sleepTrackerDashboardFragment.sleepViewModel;
            SleepDeleteListener deleteListener = new SleepDeleteListener(sleepTrackerDashboardFragment, sleepMetaData);
            int startEpoch = sleepMetaData.getStartEpochValue();
            int endEpoch = sleepMetaData.getEndEpochValue();
            // Both ends map to their day's midnight epoch; equal midnights mean the session lies
            // inside one day record.
            int startMidnight = SleepUtil.getUTCForMidnite((long) startEpoch * 1000L);
            int endMidnight = SleepUtil.getUTCForMidnite((long) endEpoch * 1000L);
            SleepData sleepData = SleepDataCache.getInstance().getSleepData(profileId, startMidnight);
            // The metadata entry is dropped from the cached day record, and that same record is
            // then refilled and saved.
            SleepDataManager.removeSleepMetaData(sleepData, sleepMetaData);
            if (startMidnight == endMidnight) {
                // Type 3 writes value 1 from the start slot through the end slot; for example
                // 01:00 to 02:00 gives slots 60 to 120.
                SleepDataManager.fillSleepBytes(sleepData, startMidnight, startEpoch, endEpoch, 3);
                sleepDataManager.saveSleepData(sleepData, sleepViewModel, sleepTrackerDashboardFragment, deleteListener);
            } else {
                SleepData nextDayData = SleepDataCache.getInstance().getSleepData(profileId, endMidnight);
                // Across midnight, day one is filled from the slot after the start to its last
                // slot and day two from slot 0 to the end slot; type 2 does not read the
                // endMidnight passed as start.
                SleepDataManager.fillSleepBytes(sleepData, startMidnight, startEpoch, endEpoch, 1);
                SleepDataManager.fillSleepBytes(nextDayData, endMidnight, endMidnight, endEpoch, 2);
                sleepDataManager.saveSleepDataAcrossDays(sleepData, nextDayData, sleepViewModel, sleepTrackerDashboardFragment, deleteListener);
            }
        } else if (n == 2) {
            sleepTrackerDashboardFragment.currentSleepMetaData = sleepMetaData;
            // The entry is stored on the fragment before the crop screen opens with the fragment
            // as its target.
            CropImage.activity().start(sleepTrackerDashboardFragment.getContext(), sleepTrackerDashboardFragment, true);
        }
    }
}
