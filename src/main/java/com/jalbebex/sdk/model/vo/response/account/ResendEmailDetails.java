/*
 * Extends HubbleResponse with the "data" object of a resend-email reply and exposes only the
 * registration id inside it, giving null when that object or the id is missing.
 */
package com.jalbebex.sdk.model.vo.response.account;

import com.jalbebex.sdk.model.vo.HubbleResponse;

import com.google.gson.annotations.SerializedName;

public class ResendEmailDetails extends HubbleResponse {

    @SerializedName("data")
    private ResendEmailResponse mResendEmailResponse;

    public String getUniqueRegistrationNumber() {
        return (mResendEmailResponse != null && mResendEmailResponse.mUserRegistrationId != null) ? mResendEmailResponse.mUserRegistrationId : null;
    }

    @Override
    public String toString() {
        if (mResendEmailResponse != null) {
            StringBuilder sb = new StringBuilder();
            // With id r1 this yields "{ registration_id: r1"; toString returns null when no data
            // object was parsed.
            sb.append("{ registration_id: ").append(mResendEmailResponse.mUserRegistrationId).append("");
            return sb.toString();
        }
        return null;
    }

    public class ResendEmailResponse {
        @SerializedName("unique_registration_id")
        private String mUserRegistrationId;

        private ResendEmailResponse() {}
    }
}
