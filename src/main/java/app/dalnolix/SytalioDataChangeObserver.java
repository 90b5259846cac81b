/*
 * Reloads the tracker list from cache when a data-change flag arrives as true, but only after
 * endReached is set. If a load is already running, it sets observerPending instead of starting a
 * second load.
 */
package app.dalnolix;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.util.LocaleUtils;
import timber.log.Timber;

public class SytalioDataChangeObserver implements Observer {
    public final SytalioTrackerFragment fragment;

    public SytalioDataChangeObserver(SytalioTrackerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(@Nullable Object data) {
        final Boolean isDataChanged = (Boolean) data;
        Timber.d("On Change Called onSytalioDataChange");
        if (isDataChanged != null && isDataChanged) {
            if (fragment.endReached) {
                if (!fragment.loadingInProgress) {
                    // The flag is set before the load starts, so a second true value arriving
                    // meanwhile goes to the pending branch.
                    fragment.loadingInProgress = true;
                    if (fragment.adapter != null) {
                        fragment.adapter.clearItems();
                    }
                    fragment.loadTrackerData(fragment.babyId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
                } else {
                    fragment.observerPending = true;
                }
            }
        }
    }
}
