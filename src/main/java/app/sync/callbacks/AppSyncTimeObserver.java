/*
 * Reacts to a single Boolean result by starting a throttled AppSync run on the service it was
 * built with. When the result is true and at least 30 seconds have passed since the stored last
 * run time, it initializes the repository's AppSync client, clears the three in-progress flags and
 * requests weight data over the network. It then schedules a TrackerSyncRunnable two seconds later
 * and stores the current time as the new last run.
 */
package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.sdk.appsync.TrackerUtil;

import app.health.log.TrackerType;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class AppSyncTimeObserver implements SingleObserver {

    public final SyncAppSyncTrackerDataIntentService service;

    public AppSyncTimeObserver(SyncAppSyncTrackerDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    @Override
    public void onSuccess(Object appSyncTimeValid) {
        if ((Boolean) appSyncTimeValid) {
            // minimum time between two AppSync runs, in ms
            final long TOTAL_LAST_SYNC_TIME = 30000;
            long currentTime = System.currentTimeMillis();
            long lastAppSyncTime = service.preferences.sharedPreferences.getLong("last_appsync_time_key", 0L);
            // Example: a stored time of 100000 and a current time of 125000 give 25000, below
            // 30000, so nothing runs; a missing key reads as 0, so a first run passes.
            boolean appSyncTimeValid1 = (currentTime - lastAppSyncTime) >= TOTAL_LAST_SYNC_TIME;
            if (appSyncTimeValid1) {
                service.prenatalTrackerRepository.initializeAppSyncClient();
                service.bumpSyncInProgress = false;
                service.kickSyncInProgress = false;
                service.waterSyncInProgress = false;
                service.prenatalTrackerRepository.syncHealthDataForProfile(service.mideNix.doctorName, TrackerType.WEIGHT_TRACKER,
                        200, null, TrackerUtil.ResponseType.NETWORK_ONLY);

                service.handler.postDelayed(new TrackerSyncRunnable(AppSyncTimeObserver.this), 2 * 1000);
                // The timestamp is taken again after the work has started, so the next 30-second
                // window counts from here.
                service.preferences.editSession.editor.putLong("last_appsync_time_key", System.currentTimeMillis());
                service.preferences.editSession.commit();
            }

        }
    }

    @Override
    public void onError(Throwable e) {
        // no-op
    }
}
