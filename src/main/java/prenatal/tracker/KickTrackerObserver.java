/*
 * Observes LiveData results for the kick tracker fragment, with its behaviour picked by the type
 * given at construction. For type 0, a save result, it dismisses the progress dialog. On success
 * it resets the view model's count and elapsed time, reloads cache-first, stops a running timer
 * and passes the fragment's settings to the rating dialog helper. On failure it refreshes the
 * shown day and shows a snackbar. Other types reset the same counters and reload with the second
 * flag set to true.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.KickTrackerFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.appsync.TrackerUtil;

public final class KickTrackerObserver implements  Observer {
    public final int type;
    public final KickTrackerFragment fragment;

    public KickTrackerObserver(KickTrackerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // type 0 handles the result of a save, any other type only reloads the data
        switch (type) {
            case 0: {
                // Unboxing means a null emission throws rather than counting as a failed save.
                Boolean saved = (Boolean) o;
                PrenatalUtils.dismissProgressDialog();
                if (saved) {
                    KickTrackerViewModel kickTrackerViewModel = fragment.kickViewModel;
                    // The counters are zeroed only on a successful save; a failed save leaves them
                    // as they were.
                    kickTrackerViewModel.lastRecordedCount = 0;
                    kickTrackerViewModel.elapsedMillis = 0;
                    fragment.reloadData(TrackerUtil.ResponseType.CACHE_FIRST, false);
                    // setRunning(false) is called only if the timer was running.
                    if (Boolean.TRUE.equals(fragment.kickViewModel.running.getValue())) {
                        fragment.kickViewModel.setRunning(false);
                    }
                    PrenatalUtils.showRatingDialog(fragment.preferences, fragment.hubbleAnalyticsManager,
                            fragment.mHubbleRemoteConfigUtil, fragment.config, fragment.requireContext());
                } else {
                    // The day value is recomputed from the clock, and the fragment switches to it
                    // and redraws only if it differs from currentDay.
                    int day = PrenatalUtils.startOfDaySeconds(System.currentTimeMillis());
                    if (day != fragment.currentDay) {
                        fragment.currentDay = day;
                        fragment.showDay(day);
                    }
                    SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.save_fail, -1);
                }
                return;
            }
            default: {
                Boolean status = (Boolean) o;
                KickTrackerViewModel kickTrackerViewModel = fragment.kickViewModel;
                // This path resets the same counters as a successful save but passes true to
                // reloadData.
                kickTrackerViewModel.lastRecordedCount = 0;
                kickTrackerViewModel.elapsedMillis = 0;
                fragment.reloadData(TrackerUtil.ResponseType.CACHE_FIRST, true);
                return;
            }
        }
    }
}
