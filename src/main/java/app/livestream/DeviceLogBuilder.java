/*
 * Appends the device's name to a log message builder and returns the finished text.
 */
package app.livestream;

import com.jalbebex.sdk.model.device.Device;

public final class DeviceLogBuilder {
    public static String appendDevice(Device device, StringBuilder builder) {
        builder.append(device.getDeviceData().getName());
        return builder.toString();
    }
}
