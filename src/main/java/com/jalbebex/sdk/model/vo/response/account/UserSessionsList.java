/*
 * Envelope for a list of user sessions: Gson fills message, status and the data array of
 * UserSessionInfo, and the getter returns that same array rather than a copy.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;


public class UserSessionsList {
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private UserSessionInfo[] sessionInfoList;

    /**
     * Null when the key is missing, since it is boxed.
     */
    @SerializedName("status")
    private Integer status;

    public String getMessage() {
        return message;
    }

    public UserSessionInfo[] getSessionInfoList() {
        return sessionInfoList;
    }

    public Integer getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSessionInfoList(UserSessionInfo[] sessionInfoList) {
        this.sessionInfoList = sessionInfoList;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
