package norlera.dashboard;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import io.reactivex.functions.Consumer;

/**
 * Shows on the dashboard's sleep card how long ago the newest entry was made. The page comes
 * newest first; an empty page leaves the card as it is.
 */
public final class SleepDataConsumer implements Consumer<SleepDataList> {
    public final NorleRaDashboardFragment fragment;

    public SleepDataConsumer(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(SleepDataList result) {
        if (result != null && result.getSleepTrackerDataList() != null && !result.getSleepTrackerDataList().isEmpty() && fragment.sleepLastData != null) {
            fragment.sleepLastData.setText(NorleRaUtils.getTimeAgo(result.getSleepTrackerDataList().get(0).getSleepDate(), false));
        }
    }
}
