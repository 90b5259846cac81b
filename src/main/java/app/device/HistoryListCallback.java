/*
 * Forwards history-list replies from the device to a LiveData, so observers only ever receive a
 * callback that is non-null and carries a non-null list.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.pelrerex.sdk.binatone.domain.HistoryData;
import device.CallbackData;
import protocol.DataListener2;

import java.util.List;

public class HistoryListCallback implements DataListener2<List<HistoryData>> {
    public final MutableLiveData<CallbackData<List<HistoryData>>> liveData;
    public HistoryListCallback(SleepDeviceRepository device, MutableLiveData<CallbackData<List<HistoryData>>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<List<HistoryData>> callback) {

        if (callback != null && callback.result != null) {
            // postValue can be called from a background thread; if several posts arrive before the
            // main thread runs, observers see only the last one.
            liveData.postValue(callback);;
        }
    }


}
