/*
 * Reads the "data" object of an authentication reply and exposes its registration id and token
 * without handing out the nested object. Both getters and toString give null when the data object
 * is absent.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.google.gson.annotations.SerializedName;

public class AuthResponse {
    @SerializedName("data")
    private AuthenticationResponse mAuthenticationResponse;

    public String getUniqueRegistrationNumber() {
        return (mAuthenticationResponse != null && mAuthenticationResponse.mUniqueRegistrationID != null) ? mAuthenticationResponse.mUniqueRegistrationID : null;
    }

    public String getUserAuthToken() {
        return mAuthenticationResponse != null ? mAuthenticationResponse.mAuthToken : null;
    }

    @Override
    public String toString() {
        if (mAuthenticationResponse != null) {
            StringBuilder sb = new StringBuilder();
            // For token abc and id 42 this builds "{ auth-token: abc, unique_registration_id:42
            // }"; a missing field appears as null.
            sb.append("{ auth-token: ").append(mAuthenticationResponse.mAuthToken).
                    append(", unique_registration_id:").append(mAuthenticationResponse.mUniqueRegistrationID)
                    .append(" }");
            return sb.toString();
        }
        return null;
    }

    /**
     * The outer getters read these private fields directly, which Java allows within a nested
     * class.
     */
    public class AuthenticationResponse {
        @SerializedName("unique_registration_id")
        private String mUniqueRegistrationID;
        @SerializedName("authentication_token")
        private String mAuthToken;
    }
}
