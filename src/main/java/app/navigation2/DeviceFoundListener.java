/*
 * Callback interface whose one method receives a Device.
 */
package app.navigation2;

import com.jalbebex.sdk.model.device.Device;

public interface DeviceFoundListener {
    void onDeviceFound(Device device);
}
