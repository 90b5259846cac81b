/*
 * Requests that one plan be applied to a set of devices, sent as "plan_id" plus a
 * "devices_registration_id" array.
 */
package com.jalbebex.sdk.model.vo.request.device;

import java.util.List;
import com.google.gson.annotations.SerializedName;


public class ApplyDeviceListSubscription {

    @SerializedName("plan_id")
    private String mPlanId = null;

    @SerializedName("devices_registration_id")
    private List<String> mDeviceRegistrationId;

    public ApplyDeviceListSubscription(List<String> deviceRegistrationId, String planId) {
        this.mDeviceRegistrationId = deviceRegistrationId;
        this.mPlanId = planId;
    }

    /**
     * Appends to the very list given to the constructor, so the caller's list grows too; a null
     * list passed in makes this throw a NullPointerException.
     */
    public void addRegistrationId(String registrationId) {
        this.mDeviceRegistrationId.add(registrationId);
    }
}
