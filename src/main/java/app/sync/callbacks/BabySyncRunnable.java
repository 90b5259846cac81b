package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;

import app.norlera.widget.FeedingWidgetHelper;
import app.support2.AppContextHolder;

/**
 * Refreshes the feeding widgets' time, then the sleep widget's, both with the application-wide
 * context.
 */
public class BabySyncRunnable implements Runnable {

    public final SyncNorleRaDataIntentService service;

    public BabySyncRunnable(SyncNorleRaDataIntentService service) {
        this.service = service;
    }

    @Override
    public void run() {
        FeedingWidgetHelper.requestTimeUpdate(AppContextHolder.context);
        service.trackerSyncer.sendUpdateTimeBroadcast(AppContextHolder.context);
    }
}
