package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * Where the registration of a new device stands on the server (status 3 done, 6 failed with an
 * error code, others still going).
 */
public class DeviceStatusResponse {

    @SerializedName("data")
    private DeviceStatus deviceStatus;

    public DeviceStatus getDeviceStatus() {
        return deviceStatus;
    }

    public static class DeviceStatus {

        @SerializedName("status")
        private int status;

        @SerializedName("error_code")
        private String errorCode;

        public int getStatus() {
            return status;
        }

        public String getErrorCode() {
            return errorCode;
        }
    }
}
