/*
 * Handles each page of kick records for the sync service: the first non-empty page sets
 * kickSyncInProgress and, if its first record falls on today, copies count and target into the
 * shared tracker state, saves it and posts IntBox(3); otherwise the kick state is reset. A page
 * with a next token triggers another syncKickData call, and each subscription is added to the
 * service's disposables.
 */
package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.KickData;

import app.constants.EventSender;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;
import app.prenatal.IntBox;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class KickDataObserver implements Observer {

    public final SyncAppSyncTrackerDataIntentService service;

    public KickDataObserver(SyncAppSyncTrackerDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Collected in the service's disposables, as the water and device observers also do.
        service.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        HealthDataList healthDataList = (HealthDataList) o;
        AppLogger.logger.d("sync kick onnext");
        if (healthDataList != null) {
            if (!service.kickSyncInProgress) {
                AppLogger.logger.d("sync kick onnext save latest data");
                List<HealthData> healthDatas = healthDataList.getHealthDataList();
                if (healthDatas != null && healthDatas.size() > 0) {
                    // Set before the date check so later pages of this run skip saving; only the
                    // first record of the first non-empty page counts.
                    service.kickSyncInProgress = true;
                    HealthData healthData = healthDatas.get(0);
                    KickData kickData = (KickData) healthData;

                    // epoch value is in seconds
                    int epoch = PrenatalUtils.startOfDaySeconds(kickData.getEpochValue() * 1000L);
                    // Both sides are reduced to the start of their day in seconds, so any time
                    // today matches; e.g. a record at 9:00 and now at 17:00 on the same day give
                    // equal values.
                    if (epoch == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                        service.trackerState.kickProgress = kickData.getKickCount();
                        service.trackerState.kickTarget = (int) kickData.getDuration();
                        service.trackerState.kickState = epoch;
                        service.trackerState.save(service.preferences);

                        EventBus.getDefault().post(new IntBox(3));
                    } else {
                        SyncAppSyncTrackerDataIntentService.resetKickState(service);
                    }
                } else if (healthDataList.getNextToken() == null) {
                    SyncAppSyncTrackerDataIntentService.resetKickState(service);
                }
            }
            if (healthDataList.getNextToken() != null) {
                SyncAppSyncTrackerDataIntentService.syncKickData(service, healthDataList.getNextToken());
            }
        } else if (!service.kickSyncInProgress) {
            SyncAppSyncTrackerDataIntentService.resetKickState(service);
        }

        // Sent after every page, whichever branch ran, null pages included.
        EventSender.send(4099, 0, EventBus.getDefault());
    }

    @Override
    public void onError(Throwable t) {
        AppLogger.logger.d("sync kick error");
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppLogger.logger.d("sync kick complete");
    }
}
