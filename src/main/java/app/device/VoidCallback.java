/*
 * Posts every completion callback for commands with no result payload to a LiveData, without a
 * null check, so observers may receive null.
 */
package app.device;

import androidx.lifecycle.MutableLiveData;

import device.CallbackData;
import protocol.DataListener2;

public class VoidCallback implements DataListener2<Void> {
    public final MutableLiveData<CallbackData<Void>> liveData;
    public VoidCallback(SleepDeviceRepository device, MutableLiveData<CallbackData<Void>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResult(CallbackData<Void> nothing) {
        liveData.postValue(nothing);
    }

}
