/*
 * Appends the device's name to the given builder, which is modified, and returns all the builder
 * now holds.
 */
package app.livestream;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public final class DeviceNameFormatter {
    public static String formatDeviceName(DeviceList.DeviceData model, StringBuilder deviceName) {
        return deviceName.append(model.getName()).toString();
    }
}
