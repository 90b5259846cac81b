/*
 * Handles pull-to-refresh on the pumping tracker list and the edit and delete actions for one
 * listed record. A refresh reads the tracked user id again, clears the adapter and reloads
 * history, from the network only when one is available and over 30 seconds have passed since the
 * last network load, and otherwise from cache. handleRecordAction opens AddEditPumpingFragment for
 * action 0 and deletes the record for action 1.
 */
package app.pumping3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalbebex.android.app.ui.norlera.util.FragmentHost;

import app.util.LocaleUtils;
import app.pumping.PumpingRecord;

import java.util.UUID;
import timber.log.Timber;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PumpingTrackerFragment fragment;

    public RefreshListener(PumpingTrackerFragment pumpingTrackerFragment, int mode) {
        fragment = pumpingTrackerFragment;
    }

    @Override
    public void onRefresh() {
        Timber.d("User is refreshing. Loading all growthData", new Object[0]);
        LocaleUtils.CacheOption cacheOption = LocaleUtils.CacheOption.CACHE_ONLY;
        // go to the network at most once every 30 seconds
        if (30000L < System.currentTimeMillis() - fragment.lastTimestamp && LocaleUtils.isNetworkAvailable()) {
            cacheOption = LocaleUtils.CacheOption.NETWORK_ONLY;
            fragment.lastTimestamp = System.currentTimeMillis();
        }
        // Falls back to the current trackedBabyId when the preference is absent; UUID.fromString
        // throws if the stored text is not a UUID.
        fragment.trackedBabyId = UUID.fromString(fragment.appPreferences.preferences.getString("userid_tracker", String.valueOf(fragment.trackedBabyId)));
        if (fragment.pumpingAdapter != null) {
            fragment.pumpingAdapter.clearItems();
        }
        fragment.loadHistory(fragment.trackedBabyId.toString(), cacheOption, null);
    }

    /**
     * Action 0 edits, action 1 deletes; any other value does nothing.
     */
    public void handleRecordAction(int action, PumpingRecord record) {
        if (action == 0) {
            fragment.pumpingCallbacks.onToggled(false);
            FragmentHost host = fragment.navigationHost;
            String name = fragment.babyName;
            Fragment targetFragment = new AddEditPumpingFragment();
            Bundle bundle = new Bundle();
            // These argument keys are the ones AddEditPumpingFragment.onCreate reads back.
            bundle.putSerializable("pumping_tracker", record);
            bundle.putString("baby_name", name);
            targetFragment.setArguments(bundle);
            host.showFragment(targetFragment, true, "");
        } else if (action == 1) {
            // Deletion is keyed by the record's user id and timestamp, and observed with the view
            // lifecycle so the observer stops when the view is destroyed.
            fragment.pumpingViewModel.deleteRecord(record.userId, record.timestamp)
                    .observe(fragment.getViewLifecycleOwner(), new DeleteRecordObserver(fragment, record));
        }
    }
}
