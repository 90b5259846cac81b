/*
 * Turns history replies from the device into Resource values. A failed or empty reply posts an
 * error with code 500 that carries the repository's last cached history. A good reply posts
 * success with code 200, and when cache is true it first replaces that cached history.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.jalbebex.sdk.model.vo.Resource;
import com.pelrerex.sdk.binatone.domain.HistoryData;

import protocol.DataListener2;
import device.CallbackData;

public class HistoryDataCallback implements DataListener2<HistoryData> {
    public final MutableLiveData liveData;
    public final SleepDeviceRepository deviceRepository;
    public final Boolean cache;

    public HistoryDataCallback(SleepDeviceRepository repository,
                               MutableLiveData liveData,
                               Boolean cache) {
        this.deviceRepository = repository;
        this.liveData = liveData;
        this.cache = cache;
    }

    @Override
    public void onResult(CallbackData<HistoryData> callbackData) {

        // Any non-zero status counts as failure, even when a result is present.
        if (callbackData == null || callbackData.result == null || callbackData.status != 0) {
            liveData.postValue(Resource.error(null, deviceRepository.cachedHistory, null, 500));
            return;
        }
        // cache is a Boolean that is unboxed here, so it must be non-null.
        if (cache) {
            deviceRepository.cachedHistory = callbackData;
        }
        liveData.postValue(Resource.success(callbackData, null, 200));
    }
}
