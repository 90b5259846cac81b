/*
 * Posts integer results to the LiveData only when their type is Command.RESPONSE, and drops every
 * other callback type.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import ye.Command;
import protocol.DataListener2;
import device.CallbackData;

public class IntegerResultCallback implements DataListener2<Integer> {

    public final MutableLiveData liveData;

    public IntegerResultCallback(SleepDeviceRepository deviceRepository,
                          MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<Integer> callbackData) {
        // callbackData must be non-null, since its type is read without a check.
        if (callbackData.type == Command.RESPONSE) {
            liveData.postValue(callbackData);
        }
    }
}
