/*
 * Login response whose public fields Gson fills directly, exposing the session info and the login
 * id.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;


public class V8LoginResponse {

    @SerializedName("userSessionInfo")
    public SessionInfo userSessionInfo;

    /**
     * Unlike userSessionInfo, this field carries no SerializedName annotation.
     */
    public String loginId;

    /**
     * Returns this so calls can be chained.
     */
    public V8LoginResponse withUserSessionInfo(SessionInfo userSessionInfo) {
        this.userSessionInfo = userSessionInfo;
        return this;
    }

}
