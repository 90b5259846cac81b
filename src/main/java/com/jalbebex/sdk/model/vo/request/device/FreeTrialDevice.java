package com.jalbebex.sdk.model.vo.request.device;

import com.google.gson.annotations.SerializedName;

/**
 * The devices (by MAC id) to start a free trial for.
 */
public class FreeTrialDevice {

    @SerializedName("user_name")
    private java.util.List<String> userName;

    public void setUserName(java.util.List<String> userName) {
        this.userName = userName;
    }
}
