package com.jalbebex.sdk.model.vo.bleDeviceResponse;

import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.google.gson.annotations.SerializedName;


/**
 * The getters below read the nested payload and fall back when it is absent.
 */
public class BleRegisterDetails extends HubbleResponse {
    //Data from response
    @SerializedName("data")
    private DeviceRegistrationResponse mAuthenticationResponse;


    /**
     * Get auth key from the response
     *
     * @return authentication token
     */
    public String getAuthToken() {
        // With no payload this returns null, not an empty string.
        return null != mAuthenticationResponse ? mAuthenticationResponse.mAuthToken : null;
    }

    /**
     * Get ID from response
     *
     * @return ID
     */
    public int getID() {
        // With no payload this returns -1, so -1 must not be treated as a real ID.
        return null != mAuthenticationResponse ?  mAuthenticationResponse.mID  : -1;
    }

    /**
     * Get plan ID from response
     *
     * @return plan ID
     */
    public String getPlanID() {
        return null != mAuthenticationResponse ?  mAuthenticationResponse.mPlanID : null;
    }

    /**
     * Get registration ID from response
     *
     * @return registration ID
     */
    public String getRegistrationID() {
        return null != mAuthenticationResponse ?  mAuthenticationResponse.mRegistrationID : null;
    }

    /**
     * Get signature from response
     *
     * @return signature
     */
    public String getSignature() {
        return null != mAuthenticationResponse ?  mAuthenticationResponse.mSignature : null;
    }

    /**
     * The fields are set only from outside; this class has no setters.
     */
    public class DeviceRegistrationResponse {

        @SerializedName("id")
        private int mID;

        @SerializedName("registration_id")
        private String mRegistrationID;

        @SerializedName("auth_token")
        private String mAuthToken;

        @SerializedName("plan_id")
        private String mPlanID;

        @SerializedName("signature")
        private String mSignature;
    }
}
