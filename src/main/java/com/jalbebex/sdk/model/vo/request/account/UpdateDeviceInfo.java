package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * The new details of a device (its name) to save on the server.
 */
public class UpdateDeviceInfo {

    @SerializedName("name")
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
