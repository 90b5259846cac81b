package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * The subscriber's first and last name sent with a discount request.
 */
public class MergeFields {

    @SerializedName("FNAME")
    private String fname;

    @SerializedName("LNAME")
    private String lname;

    public void setFNAME(String fname) {
        this.fname = fname;
    }

    public void setLNAME(String lname) {
        this.lname = lname;
    }
}
