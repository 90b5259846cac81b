/*
 * Gson model for one profile's settings: a profile ID plus a string-to-string map read from
 * "profile_settings". The fields are public and are also exposed through getters and setters,
 * which store and return the same map reference.
 */
package com.jalbebex.sdk.model.device;

import java.util.HashMap;

import com.google.gson.annotations.SerializedName;

public class AccountSettingUpdate {

    @SerializedName("profileId")
    public String profileId;

    @SerializedName("profile_settings")
    public HashMap<String, String> profileSetting;

    public AccountSettingUpdate(String profileId, HashMap<String, String> profileSetting) {
        this.profileId = profileId;
        this.profileSetting = profileSetting;
    }

    public String getProfileId() {
        return profileId;
    }

    public HashMap<String, String> getProfileSetting() {
        return profileSetting;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setProfileSetting(HashMap<String, String> profileSetting) {
        this.profileSetting = profileSetting;
    }
}
