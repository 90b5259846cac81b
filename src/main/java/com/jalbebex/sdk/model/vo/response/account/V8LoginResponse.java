package com.jalbebex.sdk.model.vo.response.account;

import x8.b_2;

public class V8LoginResponse {

    @b_2("userSessionInfo")
    public SessionInfo userSessionInfo;

    /**
     * Unlike userSessionInfo, this field carries no b_2 annotation.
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
