package norlera.dashboard;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import app.feeding.FeedingListResult;
import io.reactivex.functions.Consumer;

/**
 * Shows on the dashboard's feeding card how long ago the newest entry was made. The page comes
 * newest first; an empty page leaves the card as it is.
 */
public final class FeedingListConsumer implements Consumer<FeedingListResult> {
    public final NorleRaDashboardFragment fragment;

    public FeedingListConsumer(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(FeedingListResult result) {
        if (result != null && result.feedingList != null && !result.feedingList.isEmpty() && fragment.feedingLastData != null) {
            fragment.feedingLastData.setText(NorleRaUtils.getTimeAgo(result.feedingList.get(0).id, false));
        }
    }
}
