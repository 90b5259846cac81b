/*
 * Sign-in body carrying a login type and an id token for an app. The constructor fixes those three
 * values. Notification type, registration id, device code and cert type are set afterwards if
 * needed, so unset strings stay null and certType stays 0.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class SocialLogin {

    @SerializedName("socialLoginType")
    private String socialLoginType;

    @SerializedName("idToken")
    private String idToken;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("appName")
    private String appName;

    @SerializedName("registrationId")
    private String registrationId;

    @SerializedName("deviceCode")
    private String deviceCode;

    /**
     * A primitive int, so it is always serialized, as 0 when setCertType is never called.
     */
    @SerializedName("certType")
    private int certType;

    /**
     * The argument order differs from the field order: app name comes first, then login type, then
     * token. All three are strings, so swapping the last two still compiles.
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
