/*
 * Starts the water, kick and device syncs, in that order, each from its first page by passing a
 * null token, using the service held by the given time observer.
 */
package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;

public class TrackerSyncRunnable implements Runnable {

    public final AppSyncTimeObserver observer;

    public TrackerSyncRunnable(AppSyncTimeObserver observer) {
        this.observer = observer;
    }

    @Override
    public void run() {
        SyncAppSyncTrackerDataIntentService.syncWaterData(observer.service, null);
        SyncAppSyncTrackerDataIntentService.syncKickData(observer.service, null);
        SyncAppSyncTrackerDataIntentService.syncRooDeviceData(observer.service, null);
    }
}
