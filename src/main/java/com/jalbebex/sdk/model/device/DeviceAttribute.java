package com.jalbebex.sdk.model.device;

import com.google.gson.annotations.SerializedName;

/**
 * One attribute of a device (such as the profiles it belongs to) to save on the server.
 */
public class DeviceAttribute {

    @SerializedName("key")
    private final String key;

    @SerializedName("value")
    private final String value;

    public DeviceAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
