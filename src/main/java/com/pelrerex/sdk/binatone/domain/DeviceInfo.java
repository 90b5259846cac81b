/*
 * Holds a device's hardware version string and device ID, which are set and read through plain
 * accessors.
 */
package com.pelrerex.sdk.binatone.domain;

import bean.BaseBean;

public class DeviceInfo extends BaseBean{
	private static final long serialVersionUID = 1L;
	private String hardwareVersion;//硬件版本号
    private String deviceId ;//设备ID
    
	public String getDeviceId() {
		return deviceId;
	}
	public String getHardwareVersion() {
		return hardwareVersion;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	public void setHardwareVersion(String hardwareVersion) {
		this.hardwareVersion = hardwareVersion;
	}
	@Override
	public String toString() {
		// String concatenation turns any unset field into the text null rather than failing.
		return "LoginBean [hardwareVersion=" + hardwareVersion + ", deviceId=" +deviceId+"";
	}
	

}
