// Stand-in for the sleep-sensor device SDK (no version served; a device is not rebuilt): a connection
// listener that is also handed each data callback of the device (device.BaseConnection.notifyData).
package ye;

import device.CallbackData;

public interface DataListener2 extends ConnectionListener {
    void onDataCallback(CallbackData data);
}
