/*
 * Handles a finished sleep save and a swipe-to-refresh on SleepTrackerDashboardFragment. Both
 * reload the selected profile's timeline through fetchSleepData after clearing the adapter and the
 * profile's SleepDataCache entry.
 */
package app.norlera.sleep;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import app.support2.AppContextHolder;
import app.util.LocaleUtils;

import java.util.UUID;
import timber.log.Timber;

public final class SleepRefreshListener implements SleepDeleteCallback, SwipeRefreshLayout.OnRefreshListener {
    public final SleepTrackerDashboardFragment fragment;

    public SleepRefreshListener(SleepTrackerDashboardFragment sleepTrackerDashboardFragment, int n) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void onDeleteConfirmed(boolean bl) {
        fragment.hubbleAnalyticsManager.logBasicEvent("tracker_sleep");
        NorleRaUtils.dismissProgressDialog();
        fragment.trackerPrefs.putInt(fragment.selectedProfileId + "sleep_start_time", 0);
        fragment.trackerPrefs.putInt(fragment.selectedProfileId + "sleep_end_time", 0);
        if (bl) {
            SleepTimelineAdapter adapter = fragment.sleepAdapter;
            if (adapter != null) {
                adapter.readOnly = fragment.isOwnProfile;
                adapter.clearItems();
            }
            SleepDataCache.getInstance().remove(fragment.selectedProfileId.toString());
            fragment.fetchSleepData(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_FIRST, null);
            NorleRaUtils.showStatusSnackbar(fragment.appContext, false, fragment.fragmentNavigator.getCoordinatorLayout(),
                    AppContextHolder.context.getString(R.string.sleep_success_msg), null, null);
            fragment.widgetUpdater.sendUpdateTimeBroadcast(AppContextHolder.context);
        } else {
            NorleRaUtils.showStatusSnackbar(fragment.appContext, true, fragment.fragmentNavigator.getCoordinatorLayout(),
                    AppContextHolder.context.getString(R.string.sleep_error_msg), null, null);
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        Timber.d("User is refreshing. Loading all sleepData", new Object[0]);
        // selectedProfileId is re-read from the session preferences on each refresh, so a profile
        // switch stored there is picked up here.
        fragment.selectedProfileId = UUID.fromString(fragment.sessionPrefs.sharedPreferences.getString("selected_profile", "selected_profile"));
        LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
        // Hit the network at most once every 30 seconds
        if (30000L < System.currentTimeMillis() - fragment.lastSyncTime && LocaleUtils.isNetworkAvailable()) {
            cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
            fragment.lastSyncTime = System.currentTimeMillis();
        }
        SleepTimelineAdapter adapter = fragment.sleepAdapter;
        if (adapter != null) {
            adapter.clearItems();
            fragment.sleepAdapter.readOnly = fragment.isOwnProfile;
        }
        SleepDataCache.getInstance().remove(fragment.selectedProfileId.toString());
        fragment.fetchSleepData(fragment.selectedProfileId.toString(), cacheOption, null);
    }
}
