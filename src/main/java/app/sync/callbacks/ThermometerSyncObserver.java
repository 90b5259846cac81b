/*
 * Reacts to a single Boolean result by starting thermometer-related remote fetches on the service
 * it was built with. When the result is true, it fetches unassigned smart thermometers for the
 * stored user id and syncs thermometer tracker images for the given profile. Then, for each id in
 * the service's tracker user id list, it fetches medication and smart thermometer data from the
 * network. Each fetch gets its own new MediatorLiveData and result list, and this class does not
 * read them afterward. Subscription and errors are ignored.
 */
package app.sync.callbacks;

import androidx.lifecycle.MediatorLiveData;

import com.jalbebex.android.app.service.SyncAppSyncThermometerTrackerDataIntentService;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.TrackerUtil;

import java.util.ArrayList;
import java.util.List;

import app.health.log.TrackerType;
import app.health.query.GetHealthDataForProfileQuery;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ThermometerSyncObserver implements SingleObserver {

    public final SyncAppSyncThermometerTrackerDataIntentService service;
    public final String profileId;

    public ThermometerSyncObserver(SyncAppSyncThermometerTrackerDataIntentService service, String profileId) {
        this.service = service;
        this.profileId = profileId;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // no-op
    }

    @Override
    public void onSuccess(Object success) {
        // The untyped value is cast to Boolean; a false result skips every fetch.
        if ((Boolean) success) {
            final ArrayList<GetHealthDataForProfileQuery.Item> thermometerItems = new ArrayList<>();
            // Unassigned thermometers are fetched for the stored user id, not for profileId. This
            // fetch is skipped when no user id is stored.
            final String userId = service.appSyncSession.sharedPreferences.getString("prefs.id", "");
            if (userId != null && !userId.isEmpty()) {
                MediatorLiveData<List<GetHealthDataForProfileQuery.Item>> thermometerMediator =
                        new MediatorLiveData<>();
                service.thermometerListRepository.fetchDataFromRemote(TrackerType.UNASSIGNED_SMART_THERMOMETER,
                        userId, null, thermometerMediator, thermometerItems, TrackerUtil.ResponseType.NETWORK_ONLY, true, true);
            }
            // The image sync starts from the time kept in the SDK shared preferences under the
            // thermometer key, or 0 when none is stored. This call runs whether or not a user id
            // was found.
            service.imageTrackerRepository.syncSpecificTrackerImages(profileId,
                    "hubble_thermometer_tracker", 1, SDKSharedPreferenceHelper.getInstance().getLong("image_last_sync_timehubble_thermometer_tracker", 0L));
            // A null id list skips only the per-user fetches below; an empty list runs no
            // iterations.
            if (service.trackerUserIds != null) {
                for (int y = 0; y < service.trackerUserIds.size(); y++) {
                    final String trackerUserId = service.trackerUserIds.get(y);
                    // New lists and mediators are made on every iteration, so no fetch shares its
                    // containers with another user's fetch or with the medication and thermometer
                    // fetches of the same user.
                    final ArrayList<GetHealthDataForProfileQuery.Item> appSyncTrackerDataList = new ArrayList<>();
                    MediatorLiveData<List<GetHealthDataForProfileQuery.Item>> appSyncMedicationTrackerData =
                            new MediatorLiveData<>();
                    service.thermometerListRepository.fetchDataFromRemote(TrackerType.MEDICATION,
                            trackerUserId, null, appSyncMedicationTrackerData, appSyncTrackerDataList, TrackerUtil.ResponseType.NETWORK_ONLY, true, true);

                    final ArrayList<GetHealthDataForProfileQuery.Item> smartThermometerList =
                            new ArrayList<>();
                    MediatorLiveData<List<GetHealthDataForProfileQuery.Item>> smartThermometerTrackerData =
                            new MediatorLiveData<>();
                    service.thermometerListRepository.fetchDataFromRemote(TrackerType.SMART_THERMOMETER,
                            trackerUserId, null, smartThermometerTrackerData,
                            smartThermometerList, TrackerUtil.ResponseType.NETWORK_ONLY, true, true);

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // no-op
    }
}
