/*
 * Gson fills it from the JSON keys status, data and message, and Room can also keep it as a row in
 * a table of its own.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to a forgotten-password request.
 */
@Entity
public class ForgotPasswordResponse {

    /**
     * status is an Integer rather than an int, so a reply without a status key leaves it null.
     */
    @PrimaryKey(autoGenerate = true)
    @SerializedName("status")
    private Integer status;

    @SerializedName("data")
    private String data;

    @SerializedName("message")
    private String message;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
