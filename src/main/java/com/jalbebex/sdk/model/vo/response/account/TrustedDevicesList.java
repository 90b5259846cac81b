package com.jalbebex.sdk.model.vo.response.account;

import x8.b_2;

/**
 * Wrapper for a trusted-device list call. status is boxed and stays null when not set. The array
 * stays null, not empty, when no data was given.
 */
public class TrustedDevicesList {
    @b_2("message")
    private String message;

    @b_2("data")
    private TrustedDevicesInfo[] trustedDevicesList;

    @b_2("status")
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
