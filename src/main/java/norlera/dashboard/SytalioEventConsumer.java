package norlera.dashboard;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;

import app.tracker.sytalio.SytalioEventPage;
import io.reactivex.functions.Consumer;

/**
 * Shows on the dashboard's diaper card how long ago the newest entry was made. The page comes
 * newest first; an empty page leaves the card as it is.
 */
public final class SytalioEventConsumer implements Consumer<SytalioEventPage> {
    public final NorleRaDashboardFragment fragment;

    public SytalioEventConsumer(NorleRaDashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(SytalioEventPage result) {
        if (result != null && result.items != null && !result.items.isEmpty() && fragment.sytalioLastData != null) {
            fragment.sytalioLastData.setText(NorleRaUtils.getTimeAgo(result.items.get(0).timestamp, false));
        }
    }
}
