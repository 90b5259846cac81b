package com.jalbebex.sdk.model.vo.response.account;

import x8.b_2;

/**
 * Wrapper for a list of user sessions. status is boxed and null when not set, and the array stays
 * null, not empty, when absent.
 */
public class UserSessionsList {
    @b_2("message")
    private String message;

    @b_2("data")
    private UserSessionInfo[] sessionInfoList;

    @b_2("status")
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
