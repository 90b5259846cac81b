/*
 * Posts every callback for results without a payload straight to the LiveData, including null
 * callbacks, with no filtering.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import protocol.DataListener2;
import device.CallbackData;

public class VoidResultCallback implements DataListener2<Void> {

    public final MutableLiveData liveData;

    public VoidResultCallback(SleepDeviceRepository deviceRepository,
                          MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<Void> callbackData) {

        liveData.postValue(callbackData);

    }
}
