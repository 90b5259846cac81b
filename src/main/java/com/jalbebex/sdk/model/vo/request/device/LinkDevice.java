/*
 * Describes a link between a device, given by its MAC address and discoverable ID, and one or more
 * registration IDs, serialized under keys equal to the field names. The registration IDs travel as
 * a JSON array, and the getter returns the array that was set, not a copy.
 */
package com.jalbebex.sdk.model.vo.request.device;

import com.google.gson.annotations.SerializedName;


public class LinkDevice {
    @SerializedName("ccMacAddress")
    private String ccMacAddress;

    @SerializedName("discoverableId")
    private String discoverableId;

    @SerializedName("registrationIds")
    private String[] registrationIds;

    public String getCcMacAddress() {
        return ccMacAddress;
    }

    public String getDiscoverableId() {
        return discoverableId;
    }

    public String[] getRegistrationIds() {
        return registrationIds;
    }

    public void setCcMacAddress(String ccMacAddress) {
        this.ccMacAddress = ccMacAddress;
    }

    public void setDiscoverableId(String discoverableId) {
        this.discoverableId = discoverableId;
    }

    public void setRegistrationIds(String[] registrationIds) {
        this.registrationIds = registrationIds;
    }
}
