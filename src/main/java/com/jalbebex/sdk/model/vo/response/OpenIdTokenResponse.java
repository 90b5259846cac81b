/*
 * Gson response holding an identity id and a token, each read from its JSON key and left null when
 * that key is absent.
 */
package com.jalbebex.sdk.model.vo.response;

import com.google.gson.annotations.SerializedName;

public class OpenIdTokenResponse {
    @SerializedName("identityId")
    private String mIdentityID;
    @SerializedName("token")
    private String mToken;

    public String getIdentityID() {
        return mIdentityID;
    }

    public String getToken() {
        return mToken;
    }

    public void setIdentityID(String identityId) {
        this.mIdentityID = identityId;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
