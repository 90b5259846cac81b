/*
 * Keeps a password-change reply as a Room row whose status doubles as the key, generated by Room
 * only when null; data stays as whatever Gson builds for an Object, such as a map or list.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class PasswordChangeResponse {

    @SerializedName("data")
    private Object mData;

    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    private Integer mStatus;

    public Object getData() {
        return mData;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setData(Object data) {
        mData = data;
    }

    public void setStatus(Integer status) {
        mStatus = status;
    }

}
