package com.jalbebex.sdk.model.vo.request.account;

import java.util.ArrayList;

import x8.b_2;

/**
 * The list is a public field and also has accessors, so it can be changed either way.
 */
public class TrustedDevicesDeleteReq {

    @b_2("trustedDeviceIds")
    public ArrayList<String> trustedDeviceIds;

    /**
     * The same list is returned, not a copy.
     */
    public ArrayList<String> getTrustedDeviceIds() {
        return trustedDeviceIds;
    }

    public void setTrustedDeviceIds(ArrayList<String> trustedDeviceIds) {
        this.trustedDeviceIds = trustedDeviceIds;
    }
}
