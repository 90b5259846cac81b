/*
 * Record of service endpoint URLs plus audit fields, filled by Gson from a JSON reply and stored
 * as a Room row keyed by its id. Each @SerializedName key decouples the JSON from the field names.
 * Room takes its column names from the field names themselves, so renaming a field changes the
 * table layout. Every value, timestamps included, is kept as an unparsed string.
 */
package com.jalbebex.sdk.model.vo.response;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Room maps this class to a table named after it and reaches the private fields through these
 * getter and setter pairs, so each persisted field needs both.
 */
@Entity
public class BootStrapURLResponse {

    /**
     * Each URL field holds whatever string the reply carried; nothing here checks its format or
     * whether it is present.
     */
    @SerializedName("apiUrl")
    private String mApiURL;

    @SerializedName("bootstrapUrl")
    private String mBootStrapURL;

    @SerializedName("csUrl")
    private String mCSURL;

    /**
     * Kept as text, so no date parsing or time-zone handling happens on read or write.
     */
    @SerializedName("createdAt")
    private String mCreatedAt;

    @SerializedName("createdBy")
    private String mCreatedBy;

    @SerializedName("discriminator")
    private String mDiscriminator;

    @SerializedName("email")
    private String mEmail;

    /**
     * The only required field: Room needs a non-null String primary key, so an object parsed from
     * JSON without "id" has a null key and cannot be inserted. Two replies with the same id map to
     * the same row key.
     */
    @SerializedName("id")
    @PrimaryKey
    @NonNull
    private String mID;

    @SerializedName("identityUrl")
    private String mIdentityURL;

    @SerializedName("mqttUrl")
    private String mMqttURL;

    @SerializedName("name")
    private String mName;

    @SerializedName("ntpUrl")
    private String mNtpURL;

    @SerializedName("otaUrl")
    private String mOtaURL;

    @SerializedName("pingUrl")
    private String mPingURL;

    @SerializedName("stunUrl")
    private String mStunURL;

    @SerializedName("talkbackUrl")
    private String mTalkBackURL;

    /**
     * The JSON key is "updatedAt" even though the field and its accessors use UpdateAt; only the
     * annotation decides the key.
     */
    @SerializedName("updatedAt")
    private String mUpdateAt;

    @SerializedName("updatedBy")
    private String mUpdatedBy;

    @SerializedName("uploadUrl")
    private String mUploadURL;

    @SerializedName("wowzaUrl")
    private String mWowzaURL;

    public String getApiURL() {
        return mApiURL;
    }

    public void setApiURL(String apiURL) {
        this.mApiURL = apiURL;
    }

    public String getBootStrapURL() {
        return mBootStrapURL;
    }

    public void setBootStrapURL(String bootStrapURL) {
        this.mBootStrapURL = bootStrapURL;
    }

    public String getCSURL() {
        return mCSURL;
    }

    public void setCSURL(String CSURL) {
        this.mCSURL = CSURL;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.mCreatedAt = createdAt;
    }

    public String getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.mCreatedBy = createdBy;
    }

    public String getDiscriminator() {
        return mDiscriminator;
    }

    public void setDiscriminator(String discriminator) {
        this.mDiscriminator = discriminator;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getID() {
        return mID;
    }

    public void setID(String ID) {
        this.mID = ID;
    }

    public String getIdentityURL() {
        return mIdentityURL;
    }

    public void setIdentityURL(String identityURL) {
        this.mIdentityURL = identityURL;
    }

    public String getMqttURL() {
        return mMqttURL;
    }

    public void setMqttURL(String mqttURL) {
        this.mMqttURL = mqttURL;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getNtpURL() {
        return mNtpURL;
    }

    public void setNtpURL(String ntpURL) {
        this.mNtpURL = ntpURL;
    }

    public String getOtaURL() {
        return mOtaURL;
    }

    public void setOtaURL(String otaURL) {
        this.mOtaURL = otaURL;
    }

    public String getPingURL() {
        return mPingURL;
    }

    public void setPingURL(String pingURL) {
        this.mPingURL = pingURL;
    }

    public String getStunURL() {
        return mStunURL;
    }

    public void setStunURL(String stunURL) {
        this.mStunURL = stunURL;
    }

    public String getTalkBackURL() {
        return mTalkBackURL;
    }

    public void setTalkBackURL(String talkBackURL) {
        this.mTalkBackURL = talkBackURL;
    }

    public String getUpdateAt() {
        return mUpdateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.mUpdateAt = updateAt;
    }

    public String getUpdatedBy() {
        return mUpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.mUpdatedBy = updatedBy;
    }

    public String getUploadURL() {
        return mUploadURL;
    }

    public void setUploadURL(String uploadURL) {
        this.mUploadURL = uploadURL;
    }

    public String getWowzaURL() {
        return mWowzaURL;
    }

    public void setWowzaURL(String wowzaURL) {
        this.mWowzaURL = wowzaURL;
    }
}
