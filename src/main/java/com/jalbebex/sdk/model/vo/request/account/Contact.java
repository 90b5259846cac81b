package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * This pairs a contact type with the new value for that contact.
 */
public class Contact {

    @b_2("contactType")
    private String mContactType;

    @b_2("newValue")
    private String mNewValue;

    public String getContactType() {
        return mContactType;
    }

    public void setContactType(String contactType) {
        mContactType = contactType;
    }

    public String getNewValue() {
        return mNewValue;
    }

    public void setNewValue(String newValue) {
        mNewValue = newValue;
    }
}
