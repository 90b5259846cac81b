/*
 * Passes alarm-configuration replies from the device to a LiveData, ignoring callbacks that are
 * null or whose result is null.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import device.CallbackData;
import protocol.DataListener2;

public class SleepConfigCallback implements DataListener2<AlarmConfig> {
    public final MutableLiveData<CallbackData<AlarmConfig>> liveData;
    public SleepConfigCallback(SleepDeviceRepository device, MutableLiveData<CallbackData<AlarmConfig>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<AlarmConfig> alarmConfig) {

        if (alarmConfig != null && alarmConfig.result != null) {
            // postValue may run off the main thread; if several replies arrive before dispatch,
            // observers see only the latest.
            liveData.postValue(alarmConfig);
        }
    }


}
