/*
 * Relays integer replies from the device to a LiveData, skipping only callbacks that are null.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import device.CallbackData;
import protocol.DataListener2;

public class IntegerCallback implements DataListener2<Integer> {
    public final MutableLiveData<CallbackData<Integer>> liveData;
    public IntegerCallback(SleepDeviceRepository device, MutableLiveData<CallbackData<Integer>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<Integer> callback) {
        if (callback == null) {
            return;
        }

        // Unlike the list and config callbacks, a callback whose result is null is still posted,
        // so observers must handle a null result.
        liveData.postValue(callback);
    }


}
