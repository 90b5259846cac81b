/*
 * Wraps a trusted-device list response: Gson fills message, status and the data array of
 * TrustedDevicesInfo, and the accessors pass the same array reference in and out without copying.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;


public class TrustedDevicesList {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private TrustedDevicesInfo[] trustedDevicesList;

    /**
     * Boxed, so it is null when the response carries no status.
     */
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Integer getStatus() {
        return status;
    }

    public TrustedDevicesInfo[] getTrustedDevicesList() {
        return trustedDevicesList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setTrustedDevicesList(TrustedDevicesInfo[] trustedDevicesList) {
        this.trustedDevicesList = trustedDevicesList;
    }
}
