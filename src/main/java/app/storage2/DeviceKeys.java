/*
 * Reads the Hubble key string from a device's nested device data.
 */
package app.storage2;

import com.jalbebex.sdk.model.device.Device;

public final class DeviceKeys {
    public static String getHubbleKey(Device device) {
        return device.getDeviceData().getHubbleStr().getKey();
    }
}
