/*
 * Observes a Boolean LiveData for the water tracker screen. On any emission it marks today's data
 * as not loaded and refetches water data cache-first. Kind 0 does only that, while any other kind
 * first closes the progress dialog.
 */
package prenatal.tracker;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.prenatal.tracker.WaterTrackerFragment;
import com.jalbebex.sdk.appsync.TrackerUtil;

public final class WaterTrackerObserver implements Observer {
    public final WaterTrackerFragment fragment;

    public final int kind;

    public WaterTrackerObserver(WaterTrackerFragment waterTrackerFragment, int i) {
        this.kind = i;
        this.fragment = waterTrackerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                WaterTrackerFragment waterTrackerFragment = fragment;
                // The emitted value is cast to Boolean but never read, so true and false both
                // trigger the refetch.
                Boolean bool = (Boolean) obj;
                waterTrackerFragment.todayLoaded = false;
                waterTrackerFragment.fetchWaterData(
                        waterTrackerFragment.user.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
                return;
            default:
                WaterTrackerFragment waterTrackerFragment2 = this.fragment;
                Boolean bool2 = (Boolean) obj;
                // Unlike kind 0, every other kind also dismisses the progress dialog before refetching.
                PrenatalUtils.dismissProgressDialog();
                waterTrackerFragment2.todayLoaded = false;
                waterTrackerFragment2.fetchWaterData(waterTrackerFragment2.user.doctorName, null, TrackerUtil.ResponseType.CACHE_FIRST);
                return;
        }
    }
}
