/*
 * Body for resending a verification email, carrying the email, password and unique registration
 * id, plus a login key.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class ResendVerificationEmail {

    @SerializedName("email")
    private String mUserEmail;

    @SerializedName("password")
    private String mPassword;

    @SerializedName("unique_registration_id")
    private String mUniqueRegistrationID;

    @SerializedName("login")
    private String mLogin;

    /**
     * Copies the email into the login field as well, so both keys start equal. setUserEmail later
     * changes only email and leaves login at the constructor's value, and login has no setter.
     */
    public ResendVerificationEmail(String email, String uniqueRegistrationID, String password) {
        mUserEmail = email;
        mUniqueRegistrationID = uniqueRegistrationID;
        mPassword = password;
        mLogin = mUserEmail;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        mPassword = password;
    }

    public String getUniqueRegistrationID() {
        return mUniqueRegistrationID;
    }

    public void setUniqueRegistrationID(String uniqueRegistrationID) {
        mUniqueRegistrationID = uniqueRegistrationID;
    }

    public String getUserEmail() {
        return mUserEmail;
    }

    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }
}
