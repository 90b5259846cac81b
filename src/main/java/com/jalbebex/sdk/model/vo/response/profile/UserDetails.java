/*
 * Reads the user account object under "data" of a JSON reply, on top of whatever HubbleResponse
 * holds, and exposes its fields through null-safe accessors on the outer class. These accessors
 * read the private fields of the inner RegisterResponse directly, which Java allows for nested
 * classes, so the inner class needs getters for only a few fields. When "data" is missing, every
 * accessor returns null except getId, which returns -1.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.google.gson.annotations.SerializedName;


public class UserDetails extends HubbleResponse {

    @SerializedName("data")
    private RegisterResponse mRegisterResponse;

    public String getAcceptedPolicy() {
        if (mRegisterResponse != null) {
            return mRegisterResponse.mAcceptedPolicy;
        }
        return null;
    }

    public String getAuthToken() {
        return mRegisterResponse != null ? mRegisterResponse.authToken : null;
    }

    public String getEmail() {
        if (mRegisterResponse != null)
            return mRegisterResponse.mEmail;
        return null;
    }

    /**
     * A value of -1 marks a missing "data" object; if data is present without an "id" key, the int
     * stays 0, so the two cases can be told apart.
     */
    public int getId() {
        return mRegisterResponse != null ? mRegisterResponse.id : -1;
    }

    public String getName() {
        if (mRegisterResponse != null)
            return mRegisterResponse.mName;
        return null;
    }

    /**
     * Returns null both when data is absent and when the recurly id itself is absent.
     */
    public String getRecurlyId() {
        return mRegisterResponse != null && mRegisterResponse.mRecurlyId != null ?
                mRegisterResponse.mRecurlyId : null;
    }

    public String getUUId() {
        return mRegisterResponse != null && mRegisterResponse.uuid != null?mRegisterResponse.uuid : null;
    }

    public String getUniqueRegistrationNumber() {
        return mRegisterResponse != null && mRegisterResponse.mUserRegistrationId != null?mRegisterResponse.mUserRegistrationId : null;
    }

    /**
     * Returns null rather than a string when data is absent. The text includes id, email, name,
     * policy, registration id and recurly id, but leaves out the authentication token, uuid and
     * roles.
     */
    @Override
    public String toString() {
        return mRegisterResponse != null ? new StringBuilder().append("{ id: ").append(mRegisterResponse.id).append(", Email:- ").append(mRegisterResponse.mEmail)
                .append(", Name:-").append(mRegisterResponse.mName).append(", Policy:-").append(mRegisterResponse.mAcceptedPolicy)
                .append(", registration id:- ").append(mRegisterResponse.mUserRegistrationId).append(", recurly id:- ")
                .append(mRegisterResponse.mRecurlyId).append("}").toString() : null;
    }

    public class RegisterResponse {

        @SerializedName("authentication_token")
        private String authToken;

        @SerializedName("id")
        private int id;

        @SerializedName("accepted_policy")
        private String mAcceptedPolicy;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("name")
        private String mName;

        @SerializedName("recurly_id")
        private String mRecurlyId;

        @SerializedName("roles")
        private String[] mRoles;

        @SerializedName("unique_registration_id")
        private String mUserRegistrationId;

        @SerializedName("uuid")
        private String uuid;

        public String getEmail() {
            return mEmail;
        }

        public String getName() {
            return mName;
        }

        public void setEmail(String mEmail) {
            this.mEmail = mEmail;
        }

        public void setName(String mName) {
            this.mName = mName;
        }
    }
}
