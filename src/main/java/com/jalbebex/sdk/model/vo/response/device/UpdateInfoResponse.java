package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a device update: the device as it now stands.
 */
public class UpdateInfoResponse {

    @SerializedName("data")
    private DeviceList.DeviceData deviceData;

    public DeviceList.DeviceData getDeviceData() {
        return deviceData;
    }
}
