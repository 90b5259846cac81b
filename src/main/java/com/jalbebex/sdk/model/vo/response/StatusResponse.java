/*
 * Gson response of a status code and data string, also stored as a Room row.
 */
package com.jalbebex.sdk.model.vo.response;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class StatusResponse {
    @PrimaryKey(autoGenerate = true)
    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("data")
    private String mData;

    public String getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setStatus(Integer status) {
        this.mStatus = status;
    }
}
