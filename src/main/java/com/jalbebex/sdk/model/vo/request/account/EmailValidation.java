/*
 * Body that pairs an email login and activation code with the client's app, registration, device
 * code and certificate details. There is no constructor, so fields are set one at a time. Strings
 * start null, certType starts at 0 and includeMqttSetupDetails starts at false. Because those two
 * are primitives, they are written to the JSON even when never set.
 */
package com.jalbebex.sdk.model.vo.request.account;

import com.google.gson.annotations.SerializedName;


public class EmailValidation {

    @SerializedName("login")
    private String login;

    @SerializedName("notificationType")
    private String notificationType;

    /**
     * activation_code and unique_registration_id use snake-case keys while the other fields use
     * camel-case, so check the key of each field separately when editing.
     */
    @SerializedName("activation_code")
    private String activationCode;

    @SerializedName("unique_registration_id")
    private String uniqueRegistrationId;

    @SerializedName("appName")
    private String appName;

    @SerializedName("registrationId")
    private String registrationId;

    @SerializedName("deviceCode")
    private String deviceCode;

    @SerializedName("certType")
    private int certType;

    /**
     * A primitive boolean, so it can never be omitted. It is sent as false unless
     * setIncludeMqttSetupDetails(true) is called.
     */
    @SerializedName("includeMqttSetupDetails")
    private boolean includeMqttSetupDetails;

    public String getActivationCode() {
        return activationCode;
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

    /**
     * Uses a get prefix, while Login names the same flag isIncludeMqttSetupDetails, so the two
     * classes expose different accessor names.
     */
    public boolean getIncludeMqttSetupDetails() {
        return includeMqttSetupDetails;
    }

    public String getLogin() {
        return login;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getUniqueRegistrationId() {
        return uniqueRegistrationId;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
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

    public void setIncludeMqttSetupDetails(boolean includeMqttSetupDetails) {
        this.includeMqttSetupDetails = includeMqttSetupDetails;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setUniqueRegistrationId(String uniqueRegistrationId) {
        this.uniqueRegistrationId = uniqueRegistrationId;
    }
}
