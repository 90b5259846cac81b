package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a firmware check: an OTA payload when an upgrade is available, else null.
 */
public class DeviceFirmwareResponse {

    @SerializedName("ota_data")
    private Object otaData;

    public Object getOtaData() {
        return otaData;
    }
}
