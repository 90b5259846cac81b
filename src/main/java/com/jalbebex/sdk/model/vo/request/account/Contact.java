/*
 * Two-field body that names a contact type and its new value, written under contactType and
 * newValue. Both stay null until they are set.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class Contact {

    @SerializedName("contactType")
    private String mContactType;

    @SerializedName("newValue")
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
