package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * isFree is a boxed Boolean, so it can be null as well as true or false.
 */
public class AccountSettings {

    @b_2("email")
    private String email;

    @b_2("isFree")
    private Boolean isFree;

    @b_2("name")
    private String name;
    @b_2("picUrl")
    private String picUrl;

    public String getEmail() {
        return email;
    }

    /**
     * Callers unboxing this must handle null when the value was never set.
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
