package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * A base unit's battery report (JSON in the reply to GET_BATTERY_VALUE): one entry per connected
 * unit, with status -1 for a unit that gave no reading.
 */
public class BatteryValue {

    @SerializedName("battery_info")
    private BatteryInfo[] batteryInfo;

    public BatteryInfo[] getBatteryInfo() {
        return batteryInfo;
    }

    public static class BatteryInfo {

        @SerializedName("mac_address")
        private String macAddress;

        @SerializedName("level")
        private int level;

        @SerializedName("status")
        private int status;

        public String getMacAddress() {
            return macAddress;
        }

        public int getLevel() {
            return level;
        }

        public int getStatus() {
            return status;
        }
    }
}
