package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * A new account: its e-mail, password (twice) and tenant; the user name is the e-mail.
 */
public class Register {

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    @SerializedName("password_confirmation")
    private String passwordConfirmation;

    @SerializedName("tenant")
    private String tenant;

    @SerializedName("user_name")
    private String userName;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public void setName(String name) {
        this.userName = name;
    }

    /** Makes the user name the e-mail given last, so that the two never differ. */
    public void resetUserName() {
        userName = email;
    }
}
