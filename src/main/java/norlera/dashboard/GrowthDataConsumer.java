package norlera.dashboard;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import app.growth.GrowthData;
import io.reactivex.functions.Consumer;

/**
 * Shows on the dashboard's growth card how long ago the newest entry was made. The page comes
 * newest first; an empty page leaves the card as it is.
 */
public final class GrowthDataConsumer implements Consumer<GrowthData> {
    public final NorleRaDashboardFragment fragment;

    public GrowthDataConsumer(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(GrowthData result) {
        if (result != null && result.entries != null && !result.entries.isEmpty() && fragment.growthLastData != null) {
            fragment.growthLastData.setText(NorleRaUtils.getTimeAgo(result.entries.get(0).epoch, false));
        }
    }
}
