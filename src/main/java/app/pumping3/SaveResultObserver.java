/*
 * Completes a save started from PumpingTrackerFragment's inline form: it always dismisses the
 * progress dialog, then on success reloads history from cache, resets the input view, shows the
 * success snackbar and logs tracker_pumping; on failure it only shows the error snackbar.
 */
package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.care.R;

import app.util.LocaleUtils;
import app.support2.AppContextHolder;

public class SaveResultObserver implements Observer {
    public final PumpingTrackerFragment fragment;

    public SaveResultObserver(PumpingTrackerFragment pumpingTrackerFragment) {
        fragment = pumpingTrackerFragment;
    }

    @Override
    public void onChanged(@Nullable Object response) {
        // The response is unboxed, so it must be a non-null Boolean.
        Boolean b = (Boolean) response;
        NorleRaUtils.dismissProgressDialog();
        if (b) {
            // Clearing first stops the old entries from staying in the list next to the reloaded
            // ones.
            if (fragment.pumpingAdapter != null) {
                fragment.pumpingAdapter.clearItems();
            }
            fragment.loadHistory(fragment.trackedBabyId.toString(), LocaleUtils.CacheOption.CACHE_ONLY, null);
            fragment.resetPumpingView();
            NorleRaUtils.showStatusSnackbar(fragment.context, false, fragment.navigationHost.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.pumping_success_msg), null, null);
            fragment.hubbleAnalyticsManager.logBasicEvent("tracker_pumping");
        } else {
            NorleRaUtils.showStatusSnackbar(fragment.context, true, fragment.navigationHost.getCoordinatorLayout(), AppContextHolder.context.getString(R.string.pumping_error_msg), null, null);
        }
    }
}
