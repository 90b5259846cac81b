/*
 * Reads a device's registration id from its device data and returns it formatted by
 * PermissionUtils.formatRegistrationId.
 */
package lullaby;

import com.jalbebex.sdk.model.device.Device;

import app.config.PermissionUtils;

public final class DeviceIds {

	public static String getRegistrationId2(Device device) {
		return PermissionUtils.formatRegistrationId(device.getDeviceData().getRegistrationId());
	}

}
