/*
 * Body carrying a list of trusted device ids under trustedDeviceIds. The field is public, and the
 * setter keeps the caller's list rather than a copy.
 */
package com.jalbebex.sdk.model.vo.request.account;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;


public class TrustedDevicesDeleteReq {

    @SerializedName("trustedDeviceIds")
    public ArrayList<String> trustedDeviceIds;

    public ArrayList<String> getTrustedDeviceIds() {
        return trustedDeviceIds;
    }

    public void setTrustedDeviceIds(ArrayList<String> trustedDeviceIds) {
        this.trustedDeviceIds = trustedDeviceIds;
    }
}
