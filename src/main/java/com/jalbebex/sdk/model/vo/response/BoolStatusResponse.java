/*
 * Gson response pairing a status code with a boolean data flag.
 */
package com.jalbebex.sdk.model.vo.response;

import com.google.gson.annotations.SerializedName;

public class BoolStatusResponse {
    /**
     * Boxed, so a reply without "status" leaves null here, while a missing "data" leaves mData
     * false.
     */
    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("data")
    private boolean mData;

    public boolean getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(boolean data) {
        this.mData = data;
    }

    public void setStatus(Integer status) {
        this.mStatus = status;
    }
}
