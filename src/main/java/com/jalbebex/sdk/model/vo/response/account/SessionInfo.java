/*
 * Holds one session record as Gson reads it from JSON, with each field bound to the key named in
 * its SerializedName annotation and plain getters and setters around it. UserSessionInfo embeds it
 * through Room's Embedded annotation, so these fields are stored as extra columns of that entity's
 * table rather than in a table of their own. Expiry and last-login values stay raw strings and are
 * never parsed here, while createdAt and updatedAt are longs.
 */
package com.jalbebex.sdk.model.vo.response.account;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;


public class SessionInfo {

    /**
     * Arrives together with refreshToken and the two expiry strings; this class only stores them
     * and never compares an expiry with the clock.
     */
    @SerializedName("authToken")
    private String authToken;

    @SerializedName("userId")
    private String userId;

    /**
     * A long field keeps its default of 0 when the JSON omits the key, so a 0 here cannot be told
     * apart from a missing value; the same holds for updatedAt.
     */
    @SerializedName("createdAt")
    private long createdAt;

    @SerializedName("snsEndpoint")
    private String snsEndpoint;

    @SerializedName("clientId")
    private String clientId;

    @SerializedName("registrationId")
    private String registrationId;

    /**
     * NonNull is only an annotation: Gson does not enforce it, so a response without an id key
     * leaves this null, while Room marks the embedded id column as not null.
     */
    @SerializedName("id")
    @NonNull
    private String id;

    @SerializedName("updatedAt")
    private long updatedAt;

    @SerializedName("lastLoggedinDate")
    private String lastLoggedinDate;

    @SerializedName("applicationId")
    private String applicationId;

    @SerializedName("lastLoggedinIP")
    private String lastLoggedinIP;

    @SerializedName("refreshToken")
    private String refreshToken;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("appName")
    private String appName;

    @SerializedName("appUniqueId")
    private String appUniqueId;

    @SerializedName("userAgent")
    private String userAgent;

    @SerializedName("softwareVersion")
    private String softwareVersion;

    /**
     * Defaults to 0 when the key is absent; this class gives the numbers no meaning of its own.
     */
    @SerializedName("certType")
    private int certType;

    @SerializedName("authTokenExpiresAt")
    private String authTokenExpiresAt;

    /**
     * All scopes come as a single string; nothing here splits or checks it.
     */
    @SerializedName("scopes")
    private String scopes;
    /**
     * The JSON key sharedDevice differs from the field name, and the accessors follow the field as
     * isSharedDevice and setSharedDevice; the annotation pins the key, so renaming the field needs
     * no JSON change.
     */
    @SerializedName("sharedDevice")
    private boolean isSharedDevice;


    @SerializedName("refreshTokenExpiresAt")
    private String refreshTokenExpiresAt;

    @SerializedName("deviceCode")
    private String deviceCode;

    /**
     * Boxed Boolean, unlike the primitive flags around it, so it stays null when the response has
     * no notificationEnabled key.
     */
    @SerializedName("notificationEnabled")
    private Boolean notificationEnabled;

    /**
     * Primitive, so a missing key reads as false.
     */
    @SerializedName("voiceNotificationEnabled")
    private boolean isVoiceNotificationEnabled;

    @SerializedName("baiduUserId")
    private String baiduUserId;

    @SerializedName("baiduChannelId")
    private String baiduChannelId;

    public String getAppName() {
        return appName;
    }

    public String getAppUniqueId() {
        return appUniqueId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAuthTokenExpiresAt() {
        return authTokenExpiresAt;
    }

    public String getBaiduChannelId() {
        return baiduChannelId;
    }

    public String getBaiduUserId() {
        return baiduUserId;
    }

    public int getCertType() {
        return certType;
    }

    public String getClientId() {
        return clientId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getId() {
        return id;
    }

    public String getLastLoggedinDate() {
        return lastLoggedinDate;
    }

    public String getLastLoggedinIP() {
        return lastLoggedinIP;
    }

    /**
     * May return null; unboxing that null straight into a boolean throws a NullPointerException,
     * so callers must check it first.
     */
    public Boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRefreshTokenExpiresAt() {
        return refreshTokenExpiresAt;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getScopes() {
        return scopes;
    }

    public String getSnsEndpoint() {
        return snsEndpoint;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSharedDevice() {
        return isSharedDevice;
    }

    public boolean isVoiceNotificationEnabled() {
        return isVoiceNotificationEnabled;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppUniqueId(String appUniqueId) {
        this.appUniqueId = appUniqueId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAuthTokenExpiresAt(String authTokenExpiresAt) {
        this.authTokenExpiresAt = authTokenExpiresAt;
    }

    public void setBaiduChannelId(String baiduChannelId) {
        this.baiduChannelId = baiduChannelId;
    }

    public void setBaiduUserId(String baiduUserId) {
        this.baiduUserId = baiduUserId;
    }

    public void setCertType(int certType) {
        this.certType = certType;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLastLoggedinDate(String lastLoggedinDate) {
        this.lastLoggedinDate = lastLoggedinDate;
    }

    public void setLastLoggedinIP(String lastLoggedinIP) {
        this.lastLoggedinIP = lastLoggedinIP;
    }

    public void setNotificationEnabled(Boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRefreshTokenExpiresAt(String refreshTokenExpiresAt) {
        this.refreshTokenExpiresAt = refreshTokenExpiresAt;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setScopes(String scopes) {
        this.scopes = scopes;
    }

    public void setSharedDevice(boolean sharedDevice) {
        isSharedDevice = sharedDevice;
    }

    public void setSnsEndpoint(String snsEndpoint) {
        this.snsEndpoint = snsEndpoint;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoiceNotificationEnabled(boolean voiceNotificationEnabled) {
        isVoiceNotificationEnabled = voiceNotificationEnabled;
    }
}
