package app.sync.callbacks;

import android.app.Application;

import com.jalbebex.android.app.service.SyncNorleRaDataIntentService;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.TrackerUtil;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;

import java.util.List;

import app.feeding.FeedingRepository;
import app.growth.GrowthDataRepository;
import app.pumping.PumpingRepository;
import app.tracker.sytalio.SytalioTrackerRepository;
import app.util.LocaleUtils;
import io.reactivex.functions.Consumer;

/**
 * Takes the auth result of SyncNorleRaDataIntentService. When authenticated, it starts the
 * network-only syncs of each profile's feeding, growth, diaper and sleep records, the user's
 * pumping records and the baby tracker images, then refreshes the widgets on the service handler.
 */
public class NorleRaSyncConsumer implements Consumer<Boolean> {

    public final SyncNorleRaDataIntentService service;
    public final String userId;
    public final List<String> profileIds;
    public final String planName;

    public NorleRaSyncConsumer(SyncNorleRaDataIntentService service, String userId, List<String> profileIds, String planName) {
        this.service = service;
        this.userId = userId;
        this.profileIds = profileIds;
        this.planName = planName;
    }

    @Override
    public void accept(Boolean authenticated) {
        if (!authenticated || service.isSyncRunning) {
            return;
        }
        service.isSyncRunning = true;
        Application application = service.getApplication();
        // Each sync pages on by itself: 100 records a page, newest first, network only.
        for (String profileId : profileIds) {
            FeedingRepository.getInstance(application, service.imageTrackerRepository)
                    .syncFeedingData(profileId, false, 100, null, LocaleUtils.CacheOption.NETWORK_ONLY);
            GrowthDataRepository.getInstance(application, service.imageTrackerRepository)
                    .syncGrowthData(profileId, false, 100, null, LocaleUtils.CacheOption.NETWORK_ONLY);
            SytalioTrackerRepository.getInstance(application, service.imageTrackerRepository)
                    .syncSytalioData(profileId, false, 100, null, LocaleUtils.CacheOption.NETWORK_ONLY);
            AWSSleepTrackerRepository.getInstance(application, service.imageTrackerRepository)
                    .syncSleepDataForProfile(profileId, false, 100, null, LocaleUtils.CacheOption.NETWORK_ONLY);
        }
        PumpingRepository.getInstance(application)
                .syncPumpingData(userId, false, 100, null, LocaleUtils.CacheOption.NETWORK_ONLY);
        // Images of each baby tracker, changed since that tracker's last image sync (0: all).
        for (String trackerType : new String[]{TrackerUtil.TAG_FEEDING, TrackerUtil.TAG_GROWTH,
                TrackerUtil.TAG_DIAPER, TrackerUtil.TAG_SLEEP}) {
            service.imageTrackerRepository.syncSpecificTrackerImages(planName, trackerType, 1,
                    SDKSharedPreferenceHelper.getInstance().getLong(TrackerUtil.IMAGE_LAST_SYNC_TIME + trackerType, 0L));
        }
        service.handler.post(new BabySyncRunnable(service));
        service.isSyncRunning = false;
    }
}
