/*
 * Login request body holding a contact number or unique login id with its contact type, an OTP, a
 * session id and device MAC addresses. It also carries the client's app name, registration id,
 * device code and certificate type. There is no constructor, so strings and the array stay null,
 * certType stays 0 and includeMqttSetupDetails stays false until their setters run.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class Login {

    @SerializedName("primaryContactNumber")
    private String mPrimaryContactNumber;

    @SerializedName("uniqueLoginId")
    private String mUniqueLoginId;

    @SerializedName("contactType")
    private String mContactType;

    /**
     * Written as a JSON array under the singular key deviceMacAddress. The array is stored as
     * passed, so any edits the caller makes after setting it are sent too.
     */
    @SerializedName("deviceMacAddress")
    private String[] mDeviceMacAddressList;

    @SerializedName("otp")
    private String mOtp;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("sessionId")
    private String sessionId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("registrationId")
    private String registrationId;

    @SerializedName("deviceCode")
    private String deviceCode;

    /**
     * A primitive int, so it is always written, as 0 when setCertType is never called.
     */
    @SerializedName("certType")
    private int certType;

    @SerializedName("includeMqttSetupDetails")
    private boolean includeMqttSetupDetails;

    public String getAppName() {
        return appName;
    }

    public int getCertType() {
        return certType;
    }

    public String getContactType() {
        return mContactType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String[] getDeviceMacAddressList() {
        return mDeviceMacAddressList;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getOtp() {
        return mOtp;
    }

    public String getPrimaryContactNumber() {
        return mPrimaryContactNumber;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUniqueLoginId() {
        return mUniqueLoginId;
    }

    /**
     * Uses an is prefix, while EmailValidation names the same flag getIncludeMqttSetupDetails.
     */
    public boolean isIncludeMqttSetupDetails() {
        return includeMqttSetupDetails;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setContactType(String contactType) {
        mContactType = contactType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceMacAddressList(String[] deviceMacAddressList) {
        mDeviceMacAddressList = deviceMacAddressList;
    }

    public void setIncludeMqttSetupDetails(boolean includeMqttSetupDetails) {
        this.includeMqttSetupDetails = includeMqttSetupDetails;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setOtp(String otp) {
        mOtp = otp;
    }

    public void setPrimaryContactNumber(String primaryContactNumber) {
        mPrimaryContactNumber = primaryContactNumber;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUniqueLoginId(String uniqueLoginId) {
        mUniqueLoginId = uniqueLoginId;
    }
}
