/*
 * Forwards alarm configuration results from the device listener into a LiveData. It posts the
 * whole callback wrapper, and only when both the wrapper and its result are non-null.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import protocol.DataListener2;
import device.CallbackData;

public class AlarmConfigCallback implements DataListener2<AlarmConfig> {

    public final MutableLiveData liveData;

    public AlarmConfigCallback(SleepDeviceRepository deviceRepository, MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<AlarmConfig> callbackData) {
        if (callbackData != null && callbackData.result != null) {
            // postValue lets this run off the main thread. Observers receive the CallbackData
            // wrapper, not the bare AlarmConfig.
            liveData.postValue(callbackData);
        }
    }
}
