/*
 * Room stores the token under a generated id, and Gson fills the token from temp_auth_token.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * The short-lived token that the server hands out for adding a device.
 */
@Entity
public class TempToken {

    @PrimaryKey(autoGenerate = true)
    private int id;

    @SerializedName("temp_auth_token")
    private String tempAuthToken;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTempAuthToken() {
        return tempAuthToken;
    }

    public void setTempAuthToken(String tempAuthToken) {
        this.tempAuthToken = tempAuthToken;
    }
}
