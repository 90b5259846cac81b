/*
 * Room keeps one row per pair of macAddress and settingName, the two together forming the key.
 * Storing a setting again for the same device and name therefore addresses the same row. The value
 * is free text and may be null.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One setting of a device, by its MAC address and the setting's short name.
 */
@Entity(primaryKeys = {"macAddress", "settingName"})
public class DeviceSettings {

    @NonNull
    private String macAddress;

    @NonNull
    private String settingName;

    private String settingValue;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getSettingName() {
        return settingName;
    }

    public void setSettingName(String settingName) {
        this.settingName = settingName;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }
}
