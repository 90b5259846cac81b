/*
 * Holds the fields of an account request that carries a new contact value together with a one-time
 * code and passwords, serialized to JSON by Gson through the SerializedName keys. Each field
 * starts null and is filled only through its setter, and each getter returns the stored value
 * unchanged.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class ValidateUpdatedEmail {

    @SerializedName("contactType")
    private String contactType;

    /**
     * Unlike the other keys this one is snake_case, so renaming it changes the JSON the request
     * produces.
     */
    @SerializedName("new_password")
    private String newPassword;

    @SerializedName("newValue")
    private String newValue;

    @SerializedName("otp")
    private String otp;

    @SerializedName("password")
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
