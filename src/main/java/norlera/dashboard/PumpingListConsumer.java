package norlera.dashboard;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import app.pumping.PumpingListResult;
import io.reactivex.functions.Consumer;

/**
 * Shows on the dashboard's pumping card how long ago the newest entry was made. The page comes
 * newest first; an empty page leaves the card as it is.
 */
public final class PumpingListConsumer implements Consumer<PumpingListResult> {
    public final NorleRaDashboardFragment fragment;

    public PumpingListConsumer(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(PumpingListResult result) {
        if (result != null && result.entries != null && !result.entries.isEmpty() && fragment.pumpingLastData != null) {
            fragment.pumpingLastData.setText(NorleRaUtils.getTimeAgo(result.entries.get(0).timestamp, false));
        }
    }
}
