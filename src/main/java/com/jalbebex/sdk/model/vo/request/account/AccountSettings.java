/*
 * Account settings bound to the camel-case keys email, isFree, name and picUrl. isFree is a boxed
 * Boolean, so it can be null, and its accessors drop the "is" prefix.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class AccountSettings {

    @SerializedName("email")
    private String email;

    @SerializedName("isFree")
    private Boolean isFree;

    @SerializedName("name")
    private String name;
    @SerializedName("picUrl")
    private String picUrl;

    public String getEmail() {
        return email;
    }

    /**
     * Returns null rather than false when the key is missing. Unboxing that null into a boolean
     * throws NullPointerException.
     */
    public Boolean getFree() {
        return isFree;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFree(Boolean free) {
        isFree = free;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
