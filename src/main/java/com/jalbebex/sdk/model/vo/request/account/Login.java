package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * Any String field not set stays null. certType defaults to 0 and includeMqttSetupDetails to
 * false.
 */
public class Login {

    @b_2("primaryContactNumber")
    private String mPrimaryContactNumber;

    @b_2("uniqueLoginId")
    private String mUniqueLoginId;

    @b_2("contactType")
    private String mContactType;

    /**
     * The caller's array is stored as given, and the getter returns the same array.
     */
    @b_2("deviceMacAddress")
    private String[] mDeviceMacAddressList;

    @b_2("otp")
    private String mOtp;

    @b_2("notificationType")
    private String notificationType;

    @b_2("sessionId")
    private String sessionId;

    @b_2("appName")
    private String appName;

    @b_2("registrationId")
    private String registrationId;

    @b_2("deviceCode")
    private String deviceCode;

    /**
     * An unset value is 0, never absent.
     */
    @b_2("certType")
    private int certType;

    /**
     * This defaults to false when never set.
     */
    @b_2("includeMqttSetupDetails")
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
