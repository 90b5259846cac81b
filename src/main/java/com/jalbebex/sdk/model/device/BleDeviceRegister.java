/*
 * Gson request body describing a device to register. Name, registration ID, firmware version and
 * time zone come from the constructors. Host SSID, host router, local IP and mode are filled
 * through setters afterwards. Each field maps to the snake_case JSON key in its annotation, and
 * attributes carries extra free-form string pairs.
 */
package com.jalbebex.sdk.model.device;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class BleDeviceRegister {

    @SerializedName("name")
    public String mName;
    @SerializedName("registration_id")
    public String mRegistrationID;
    @SerializedName("host_ssid")
    public String mHostSSID;
    @SerializedName("host_router")
    public String mHostRouter;
    @SerializedName("parent_id")
    public String mParentID;
    @SerializedName("local_ip")
    public String mLocalIP;
    @SerializedName("firmware_version")
    public String mFirmwareVersion;
    @SerializedName("mode")
    public String mMode;
    @SerializedName("time_zone")
    public String mTimeZone;
    /**
     * Extra key/value pairs, nested as a JSON object under "attributes".
     */
    @SerializedName("attributes")
    public HashMap<String, String> attributes;

    /**
     * Leaves attributes and the network fields null. With Gson's default settings, null fields are
     * left out of the serialized JSON, so only the four given values are sent until setters fill
     * in the rest.
     */
    public BleDeviceRegister(String name, String regId, String fwVersion,
                             String timeZone) {
        mName = name;
        mRegistrationID = regId;
        mFirmwareVersion = fwVersion;
        mTimeZone = timeZone;
    }

    /**
     * Same as the four-argument form, but also keeps the caller's attributes map by reference, so
     * later edits to that map show up in the serialized body.
     */
    public BleDeviceRegister(String name, String regId, String fwVersion,
                             String timeZone, HashMap<String, String> attributes) {
        mName = name;
        mRegistrationID = regId;
        mFirmwareVersion = fwVersion;
        mTimeZone = timeZone;
        this.attributes = attributes;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public String getFirmwareVersion() {
        return mFirmwareVersion;
    }

    public String getHostRouter() {
        return mHostRouter;
    }

    public String getHostSSID() {
        return mHostSSID;
    }

    public String getLocalIP() {
        return mLocalIP;
    }

    public String getMode() {
        return mMode;
    }

    public String getName() {
        return mName;
    }

    public String getParentID() {
        return mParentID;
    }

    public String getRegistrationID() {
        return mRegistrationID;
    }

    public String getTimeZone() {
        return mTimeZone;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setFirmwareVersion(String mFirmwareVersion) {
        this.mFirmwareVersion = mFirmwareVersion;
    }

    public void setHostRouter(String mHostRouter) {
        this.mHostRouter = mHostRouter;
    }

    public void setHostSSID(String mHostSSID) {
        this.mHostSSID = mHostSSID;
    }

    public void setLocalIP(String mLocalIP) {
        this.mLocalIP = mLocalIP;
    }

    public void setMode(String mMode) {
        this.mMode = mMode;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setParentID(String parentId) {

    }
    public void setRegistrationID(String mRegistrationID) {
        this.mRegistrationID = mRegistrationID;
    }

    public void setTimeZone(String mTimeZone) {
        this.mTimeZone = mTimeZone;
    }
}
