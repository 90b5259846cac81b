/*
 * Carries the details of a profile to register together with a free-form string map of profile
 * settings. It implements Serializable and also carries Gson keys, so the same object can be
 * written to JSON or passed through Java serialization; every field is a String or a HashMap, both
 * of which are serializable. Values are stored as given, with no parsing or validation of dates,
 * heights or other entries.
 */
package com.jalbebex.sdk.model.vo.request.profile;

import java.io.Serializable;
import java.util.HashMap;
import com.google.gson.annotations.SerializedName;


public class RegisterProfile implements Serializable {

    @SerializedName("name")
    private String mName;

    @SerializedName("type")
    private String mType;

    @SerializedName("dob")
    private String mDOB;

    @SerializedName("gender")
    private String mGender;

    @SerializedName("blood_group")
    private String mBloodGroup;

    @SerializedName("relation")
    private String mRelation;

    @SerializedName("height")
    private String mHeight;

    @SerializedName("profile_settings")
    private HashMap<String, String> mProfileSettings;

    /**
     * Leaves every field null, to be filled through the setters.
     */
    public RegisterProfile() {}

    /**
     * Parameter order (name, dob, height, gender, bloodGroup, relation, type) differs from field
     * order, and all are Strings, so a misplaced argument still compiles; profile settings are not
     * set here and stay null.
     */
    public RegisterProfile(String name, String dob, String height, String gender, String bloodGroup, String relation, String type) {
        this.mName = name;
        this.mDOB = dob;
        this.mHeight = height;
        this.mGender = gender;
        this.mBloodGroup = bloodGroup;
        this.mRelation = relation;
        this.mType = type;
    }

    public String getBloodGroup() {
        return mBloodGroup;
    }

    public String getDOB() {
        return mDOB;
    }

    public String getGender() {
        return mGender;
    }

    public String getHeight() {
        return mHeight;
    }

    public String getName() {
        return mName;
    }

    /**
     * Returns the stored map itself, so changes made through it alter this request.
     */
    public HashMap<String, String> getProfileSettings() {
        return mProfileSettings;
    }

    public String getRelation() {
        return mRelation;
    }

    public String getType() {
        return mType;
    }

    public void setBloodGroup(String bloodGroup) {
        this.mBloodGroup = bloodGroup;
    }

    public void setDOB(String DOB) {
        this.mDOB = DOB;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public void setHeight(String height) {
        this.mHeight = height;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setProfileSettings(HashMap<String, String> profileSettings) {
        this.mProfileSettings = profileSettings;
    }

    public void setRelation(String relation) {
        this.mRelation = relation;
    }

    public void setType(String type) {
        this.mType = type;
    }

}
