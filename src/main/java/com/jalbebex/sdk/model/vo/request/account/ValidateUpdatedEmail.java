package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * Plain holder with five independent String fields, all null until set. Nothing here checks that
 * contactType matches newValue or that password and newPassword differ.
 */
public class ValidateUpdatedEmail {

    @b_2("contactType")
    private String contactType;

    @b_2("new_password")
    private String newPassword;

    @b_2("newValue")
    private String newValue;

    @b_2("otp")
    private String otp;

    @b_2("password")
    private String password;

    public String getContactType() {
        return contactType;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewValue() {
        return newValue;
    }

    public String getOtp() {
        return otp;
    }

    public String getPassword() {
        return password;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
