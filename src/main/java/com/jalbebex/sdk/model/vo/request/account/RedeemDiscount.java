package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * Status and email are private, but the merge fields object is also public, so it can be changed
 * directly.
 */
public class RedeemDiscount {

    @b_2("status")
    private String status;

    @b_2("email_address")
    private String emailAddress;

    /**
     * This is null until set.
     */
    @b_2("merge_fields")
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
