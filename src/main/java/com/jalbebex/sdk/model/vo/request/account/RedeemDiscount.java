/*
 * Body with a status string, an email_address and a merge_fields object. The merge fields object
 * is a public field that can be reached directly or through getMergeFields and setMergeFields, and
 * it stays null until one of them sets it.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class RedeemDiscount {

    @SerializedName("status")
    private String status;

    @SerializedName("email_address")
    private String emailAddress;

    @SerializedName("merge_fields")
    public MergeFields MergeFieldsObject;

    public String getEmailAddress() {
        return emailAddress;
    }

    public MergeFields getMergeFields() {
        return MergeFieldsObject;
    }

    public String getStatus() {
        return status;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMergeFields(MergeFields mergeFields) {
        MergeFieldsObject = mergeFields;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
