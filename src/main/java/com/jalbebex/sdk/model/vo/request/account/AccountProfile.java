/*
 * Profile body whose public fields map to JSON keys such as dob, blood_group and profile_settings.
 * The constructor fills the six text fields. The settings map stays null until setProfileSettings
 * is called, and with Gson's default settings a null field is left out of the output.
 */
package com.jalbebex.sdk.model.vo.request.account;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;


public class AccountProfile {

    @SerializedName("name")
    public String mName;

    @SerializedName("dob")
    public String mDOB;

    @SerializedName("height")
    public String mHeight;

    @SerializedName("gender")
    public String mGender;

    @SerializedName("blood_group")
    public String mBloodGroup;

    @SerializedName("relation")
    public String mRelation;

    /**
     * Free-form string pairs. A HashMap keeps no key order, so the order of entries in the JSON
     * can vary between runs.
     */
    @SerializedName("profile_settings")
    public HashMap<String, String> mProfileSettings;

    /**
     * Takes every field except the settings map. All values are strings, including height and dob,
     * so any unit or date format is left to the caller.
     */
    public AccountProfile(String name, String dob, String height, String gender, String bloodGroup, String relation) {
        mName = name;
        mDOB = dob;
        mHeight = height;
        mGender = gender;
        mBloodGroup = bloodGroup;
        mRelation = relation;
    }

    public String getBloodGroup() {
        return mBloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        mBloodGroup = bloodGroup;
    }

    public String getDOB() {
        return mDOB;
    }

    public void setDOB(String DOB) {
        mDOB = DOB;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String gender) {
        mGender = gender;
    }

    public String getHeight() {
        return mHeight;
    }

    public void setHeight(String height) {
        mHeight = height;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * Returns the stored map itself, so changes made through it alter what gets serialized.
     */
    public HashMap<String, String> getProfileSettings() {
        return mProfileSettings;
    }

    public void setProfileSettings(HashMap<String, String> profileSettings) {
        mProfileSettings = profileSettings;
    }

    public String getRelation() {
        return mRelation;
    }

    public void setRelation(String relation) {
        mRelation = relation;
    }
}
