/*
 * Posts every non-null device-info callback to the LiveData as the whole wrapper.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import com.pelrerex.sdk.binatone.domain.DeviceInfo;

import protocol.DataListener2;
import device.CallbackData;

public class DeviceInfoCallback implements DataListener2<DeviceInfo> {

    public final MutableLiveData liveData;

    public DeviceInfoCallback(SleepDeviceRepository deviceRepository, MutableLiveData liveData) {

        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<DeviceInfo> callbackData) {
        if (callbackData == null) {
            return;
        }
        // A wrapper whose result is null is still posted, so observers must check the result
        // themselves.
        liveData.postValue(callbackData);
    }
}
