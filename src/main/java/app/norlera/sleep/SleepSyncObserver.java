/*
 * Observes a Boolean sync signal for SleepTrackerDashboardFragment, reloading its sleep timeline
 * cache-only and then notifying widgets.
 */
package app.norlera.sleep;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.support2.AppContextHolder;
import app.util.LocaleUtils;

/**
 * After a sync completes, the list is reloaded from cache once while the screen is active. Later
 * signals only set observerNeeded. Null, false or an inactive screen are ignored.
 */
public class SleepSyncObserver implements Observer {
    public final SleepTrackerDashboardFragment fragment;

    public SleepSyncObserver(SleepTrackerDashboardFragment sleepTrackerDashboardFragment) {
        this.fragment = sleepTrackerDashboardFragment;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        Boolean synced = (Boolean) object;
        if (synced != null && synced) {
            // Signals arriving before initialLoadDone is set are dropped and are not recorded in
            // observerNeeded.
            if (fragment.initialLoadDone) {
                if (!fragment.refreshPending) {
                    // This class never clears refreshPending, so whichever code resets it decides
                    // when the next reload can run.
                    fragment.refreshPending = true;
                    SleepTimelineAdapter adapter = fragment.sleepAdapter;
                    if (adapter != null) {
                        adapter.clearItems();
                        fragment.sleepAdapter.readOnly = fragment.isOwnProfile;
                    }
                    SleepDataCache.getInstance().remove(fragment.selectedProfileId.toString());
                    fragment.fetchSleepData(fragment.selectedProfileId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
                    fragment.widgetUpdater.sendUpdateTimeBroadcast(AppContextHolder.context);
                } else {
                    fragment.observerNeeded = true;
                }
            }
        }
    }
}
