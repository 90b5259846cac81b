package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * The constructor copies the email into the login field.
 */
public class ResendVerificationEmail {

    @b_2("email")
    private String mUserEmail;

    @b_2("password")
    private String mPassword;

    @b_2("unique_registration_id")
    private String mUniqueRegistrationID;

    @b_2("login")
    private String mLogin;

    public ResendVerificationEmail(String email, String uniqueRegistrationID, String password) {
        mUserEmail = email;
        mUniqueRegistrationID = uniqueRegistrationID;
        mPassword = password;
        // Login copies the email only here. setUserEmail later leaves login unchanged, so the two
        // can differ.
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

    /**
     * This updates the email field only, not login.
     */
    public void setUserEmail(String userEmail) {
        mUserEmail = userEmail;
    }
}
