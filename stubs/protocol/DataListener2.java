// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): the per-request
// callback, kept by command code (app/device/tasks/SleepDeviceManager.callbacks) and handed the request's
// result. Not ye.DataListener2, which is the connection-level listener.
package protocol;

import device.CallbackData;

public interface DataListener2<T> {
    void onResult(CallbackData<T> callbackData);
}
