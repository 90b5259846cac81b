/*
 * Handles each page of device records for the sync service, guarded by waterSyncInProgress: the
 * first record of the first non-empty page stores its heart rate and epoch value in the shared
 * tracker state, saves it and posts IntBox(1), with no date check. Null or empty results with no
 * further pages call resetBumpState, and a next token triggers another syncRooDeviceData call.
 */
package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.RooDeviceData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;
import app.prenatal.IntBox;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RooDataObserver implements Observer {

    public final SyncAppSyncTrackerDataIntentService service;

    public RooDataObserver(SyncAppSyncTrackerDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        service.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        HealthDataList healthDataList = (HealthDataList) o;
        AppLogger.logger.d("sync roo onnext");
        if (healthDataList != null) {
            if (!service.waterSyncInProgress) {
                AppLogger.logger.d("sync roo onnext save latest data");
                List<HealthData> healthDatas = healthDataList.getHealthDataList();
                if (healthDatas != null && healthDatas.size() > 0) {
                    // Set at once so later pages in the same run never overwrite the saved values.
                    service.waterSyncInProgress = true;
                    HealthData healthData = healthDatas.get(0);
                    RooDeviceData rooData = (RooDeviceData) healthData;
                    service.trackerState.defaultState = rooData.getHeartRate();
                    service.trackerState.timerOffset = rooData.getEpochValue();
                    service.trackerState.save(service.preferences);

                    EventBus.getDefault().post(new IntBox(1));
                } else if (healthDataList.getNextToken() == null) {
                    SyncAppSyncTrackerDataIntentService.resetBumpState(service);
                }
            }
            // Runs whether or not this page was saved, so paging continues to the end even after
            // the flag is set.
            if (healthDataList.getNextToken() != null) {
                SyncAppSyncTrackerDataIntentService.syncRooDeviceData(service, healthDataList.getNextToken());
            }
        } else if (!service.waterSyncInProgress) {
            SyncAppSyncTrackerDataIntentService.resetBumpState(service);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors only log; the stored state and the flag stay as they were.
        AppLogger.logger.d("sync roo onnext");
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppLogger.logger.d("sync roo onComplete");
    }
}
