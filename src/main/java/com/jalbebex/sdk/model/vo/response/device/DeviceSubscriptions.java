/*
 * The class serves both as the Gson model of one entry in the server's device_subscriptions list
 * and as a Room row. Each field's JSON key and column name are the same string.
 */
package com.jalbebex.sdk.model.vo.response.device;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;

/**
 * The plan that one device is subscribed to.
 */
@Entity
public class DeviceSubscriptions {

    @NonNull
    @ColumnInfo(name = "device_name")
    @SerializedName("device_name")
    private String deviceName;

    /**
     * The registration id alone is the key, so each device holds at most one plan row.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "registration_id")
    @SerializedName("registration_id")
    private String registrationId;

    @NonNull
    @ColumnInfo(name = "plan_id")
    @SerializedName("plan_id")
    private String planId;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getPlanId() {
        return planId;
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
