package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * Asks for a password reset for the account with this login (its e-mail).
 */
public class ForgotPassword {

    @SerializedName("login")
    private String login;

    public void setLogin(String login) {
        this.login = login;
    }
}
