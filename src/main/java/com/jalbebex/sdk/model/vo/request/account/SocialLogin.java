package com.jalbebex.sdk.model.vo.request.account;

import x8.b_2;

/**
 * The constructor sets app name, login type and token. Notification type, registration ID and
 * device code stay null, and certType stays 0, until set.
 */
public class SocialLogin {

    @b_2("socialLoginType")
    private String socialLoginType;

    @b_2("idToken")
    private String idToken;

    @b_2("notificationType")
    private String notificationType;

    @b_2("appName")
    private String appName;

    @b_2("registrationId")
    private String registrationId;

    @b_2("deviceCode")
    private String deviceCode;

    @b_2("certType")
    private int certType;

    /**
     * No argument is checked, so nulls are stored as given.
     */
    public SocialLogin(String appName, String socialLoginType, String idToken) {
        this.appName = appName;
        this.socialLoginType = socialLoginType;
        this.idToken = idToken;
    }

    public String getAppName() {
        return appName;
    }

    public int getCertType() {
        return certType;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getSocialLoginType() {
        return socialLoginType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setSocialLoginType(String socialLoginType) {
        this.socialLoginType = socialLoginType;
    }
}
