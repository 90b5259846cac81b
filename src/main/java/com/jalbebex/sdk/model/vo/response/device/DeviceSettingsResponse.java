package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * The settings that the server holds for one device, by name.
 */
public class DeviceSettingsResponse {

    @SerializedName("mac_address")
    private String macAddress;

    @SerializedName("device_settings")
    private java.util.Map<String, String> deviceSettings;

    public String getMacAddress() {
        return macAddress;
    }

    public java.util.Map<String, String> getDeviceSettings() {
        return deviceSettings;
    }
}
