/*
 * Reacts to the result of a bump image upload. Whatever the result, it first resets the upload UI
 * on the fragment's two adapters. On failure it shows a snackbar. On success it raises a stored
 * upload counter, offers the rating dialog, records a pregnancy event for eventWeek and schedules
 * the bump reminder notification.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import app.securestore.WrappedSharedPreferences;

import analytics.EventTracker;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.BumpTrackerFragment;
import com.jalbebex.care.R;

public class UploadImageObserver implements Observer {
    public final BumpTrackerFragment fragment;
    public final int eventWeek;

    public UploadImageObserver(BumpTrackerFragment fragment, int eventWeek) {
        this.fragment = fragment;
        this.eventWeek = eventWeek;
    }

    @Override
    public void onChanged(Object obj) {
        Boolean result = (Boolean) obj;
        this.fragment.weekAdapter.showAddButton = false;
        // The row refreshed is the list size minus the selected week: with 40 rows and week 12
        // that is row 28. This must run before selectedWeek is reset to 0 below.
        this.fragment.weekAdapter.notifyItemChanged(this.fragment.weekAdapter.items.size() - this.fragment.weekAdapter.selectedWeek);
        this.fragment.weekAdapter.selectedWeek = 0;
        this.fragment.imageAdapter.showProgress = false;
        // Position items.size() is the row just past the last entry in imageAdapter.
        this.fragment.imageAdapter.notifyItemChanged(this.fragment.imageAdapter.items.size());
        if (!result) {
            SnackbarUtils.showSnackbar(this.fragment.requireContext(), R.string.image_upload_fail, 0);
            return;
        }
        // A missing counter reads as 0, so the first success stores 1, and a stored 4 becomes 5.
        long uploadCount = this.fragment.prefsHelper.sharedPreferences.getLong("prefs.user.feedback_bump_image_upload", 0L) + 1L;
        WrappedSharedPreferences wrappedSharedPreferences = this.fragment.prefsHelper;
        wrappedSharedPreferences.editorWrapper.editor.putLong("prefs.user.feedback_bump_image_upload", uploadCount);
        // The new count is committed before prefsHelper is passed to showRatingDialog.
        wrappedSharedPreferences.editorWrapper.commit();
        PrenatalUtils.showRatingDialog(this.fragment.prefsHelper, this.fragment.hubbleAnalyticsManager, this.fragment.mHubbleRemoteConfigUtil, this.fragment.imageRepository, this.fragment.requireContext());
        EventTracker.getInstance().trackPregnancyEvent(103, this.eventWeek, null);
        this.fragment.appRepository.scheduleBumpNotification(this.fragment.getString(R.string.bump_title), this.fragment.getString(R.string.bump_tracker_reminder), R.drawable.ic_stat_notification, R.drawable.bumptracker_small, this.fragment.trackerInfo);
    }
}
