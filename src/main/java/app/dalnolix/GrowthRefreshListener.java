/*
 * Handles a swipe-to-refresh on the tracker list. It rereads the selected baby id from
 * preferences, clears the adapter and reloads tracker data. It goes to the network only when
 * online and more than 30 seconds after lastRefreshTime; otherwise it reads from cache.
 */
package app.dalnolix;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.UUID;

import app.util.LocaleUtils;
import timber.log.Timber;

public class GrowthRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SytalioTrackerFragment fragment;

    public GrowthRefreshListener(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Timber.d("User is refreshing. Loading all growthData");
        // The stored value must be a UUID string, such as the one BabySpinnerListener writes.
        fragment.babyId = UUID.fromString(fragment.userSession.preferences.getString("selected_profile", "selected_profile"));
        LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
        // Example: a refresh 20 s after lastRefreshTime stays on CACHE_ONLY, while one 31 s after,
        // while online, uses NETWORK_ONLY and restarts the window.
        if (30000L < System.currentTimeMillis() - fragment.lastRefreshTime && LocaleUtils.isOnline()) {
            cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
            fragment.lastRefreshTime = System.currentTimeMillis();
        }
        if (fragment.adapter != null) {
            fragment.adapter.clearItems();
        }
        fragment.loadTrackerData(fragment.babyId.toString(), cacheOption, null);
    }
}
