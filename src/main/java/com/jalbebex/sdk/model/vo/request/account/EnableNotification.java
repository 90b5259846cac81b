package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Asks the server to send notifications to this app's registration.
 */
public class EnableNotification {

    @SerializedName("registration_id")
    private String registrationId;

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
