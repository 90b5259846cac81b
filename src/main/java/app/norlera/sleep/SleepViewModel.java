/*
 * Holds the sleep tracker repository and the device repository for the dashboard. The sleep
 * repository comes from SleepTrackerRepoFactory with the AWS tracker type and the injected image
 * tracker repository, and getSleepData passes profile, view mode, paging values and cache option
 * straight to it, returning its Observable without subscribing.
 */
package app.norlera.sleep;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.norlera.sleeptracker.SleepDataList;
import com.jalbebex.sdk.norlera.sleeptracker.SleepTrackerRepoFactory;
import com.jalbebex.sdk.norlera.sleeptracker.SleepTrackerRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.ImageTrackerRepository;

import app.util.LocaleUtils;
import io.reactivex.Observable;

import javax.inject.Inject;

public class SleepViewModel extends ViewModel {

    /**
     * Public so SleepDataManager can call updateSleepItem and addSleepItem on it directly.
     */
    public SleepTrackerRepository repository;
    public DeviceRepository deviceRepository;

    @Inject
    public SleepViewModel(Application application, ImageTrackerRepository imageTrackerRepository, DeviceRepository deviceRepository) {
        this.repository = SleepTrackerRepoFactory.getSleepTrackerRepo(application, LocaleUtils.TrackerType.AWS, imageTrackerRepository);
        this.deviceRepository = deviceRepository;
    }

    public Observable<SleepDataList> getSleepData(String profileId, boolean viewMode, int pageSize, String pageToken, LocaleUtils.CacheOption cacheOption) {
        Observable<SleepDataList> sleepData = repository.getSleepDataForProfile(profileId, viewMode, pageSize, pageToken, cacheOption);
        return sleepData;
    }
}
