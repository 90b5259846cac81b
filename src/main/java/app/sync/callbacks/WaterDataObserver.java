/*
 * Handles each page of water records for the sync service, guarded by bumpSyncInProgress: the
 * first record of the first non-empty page, if dated today, updates the recommended glass count in
 * preferences and the intake, goal and date in the shared tracker state, then posts IntBox(2);
 * otherwise resetWaterState runs. A page with a next token triggers another syncWaterData call.
 */
package app.sync.callbacks;

import com.jalbebex.android.app.service.SyncAppSyncTrackerDataIntentService;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.prenatal.HealthData;
import com.jalbebex.sdk.appsync.prenatal.HealthDataList;
import com.jalbebex.sdk.appsync.prenatal.WaterData;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import logging.AppLogger;
import app.prenatal.IntBox;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WaterDataObserver implements Observer {

    public final SyncAppSyncTrackerDataIntentService service;

    public WaterDataObserver(SyncAppSyncTrackerDataIntentService service) {
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
        service.disposables.add(d);
    }

    @Override
    public void onNext(Object o) {
        HealthDataList healthDataList = (HealthDataList) o;
        AppLogger.logger.d("sync water onNext");
        if (healthDataList != null) {
            if (!service.bumpSyncInProgress) {
                List<HealthData> healthDatas = healthDataList.getHealthDataList();
                if (healthDatas != null && healthDatas.size() > 0) {
                    // Set before the date check, so a first record from an earlier day still ends
                    // saving for this run.
                    service.bumpSyncInProgress = true;
                    HealthData healthData = healthDatas.get(0);
                    WaterData waterData = (WaterData) healthData;

                    // The raw epoch value must equal today's start in seconds exactly; unlike the
                    // kick check it is not reduced to its day first, so a record stamped mid-day
                    // does not match.
                    if (waterData.getEpochValue() == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                        service.preferences.editSession.editor.putInt("water_glass_recomended_key", (int) waterData.getTargetQuantity());
                        service.preferences.editSession.commit();
                    }

                    if (waterData.getEpochValue() == PrenatalUtils.startOfDaySeconds(System.currentTimeMillis())) {
                        service.trackerState.waterIntake = (int) waterData.getQuantity();
                        service.trackerState.waterGoal = (int) waterData.getTargetQuantity();
                        // kickStartCount receives the record's epoch, which equals today's start
                        // in this branch.
                        service.trackerState.kickStartCount = waterData.getEpochValue();
                        service.trackerState.save(service.preferences);

                        EventBus.getDefault().post(new IntBox(2));
                    } else {
                        SyncAppSyncTrackerDataIntentService.resetWaterState(service);
                    }
                } else if (healthDataList.getNextToken() == null) {
                    // Reset only when this is the last page and nothing was found.
                    SyncAppSyncTrackerDataIntentService.resetWaterState(service);
                }
            }
            if (healthDataList.getNextToken() != null) {
                SyncAppSyncTrackerDataIntentService.syncWaterData(service, healthDataList.getNextToken());
            }
        } else if (!service.bumpSyncInProgress) {
            // A null page resets only if no earlier page already saved data in this run.
            SyncAppSyncTrackerDataIntentService.resetWaterState(service);
        }
    }

    @Override
    public void onError(Throwable t) {
        AppLogger.logger.d("sync water onError");
        t.printStackTrace();
    }

    @Override
    public void onComplete() {
        AppLogger.logger.d("sync water onComplete");
    }
}
