/*
 * Serves both as the Gson target for a profile record in a JSON reply and as a Room table row, so
 * one object goes from the network reply into the local database unchanged. Each field's
 * ColumnInfo name equals its SerializedName key, which keeps a JSON key and its column spelled the
 * same; renaming only one of them would split the two. Dates, height and the other values are kept
 * as strings exactly as received.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.util.HashMap;
import com.google.gson.annotations.SerializedName;


/**
 * Rows are keyed by id alone, so two profiles with the same id map to the same row.
 */
@Entity(primaryKeys = {"id"})
public class ProfileRegistrationResponse {

    @ColumnInfo(name = "blood_group")
    @SerializedName("blood_group")
    private String mBloodGroup;

    // Kept as the raw string from the reply; nothing here parses or orders these timestamps.
    @ColumnInfo(name = "createdAt")
    @SerializedName("createdAt")
    private String mCreatedAt;

    @ColumnInfo(name = "dob")
    @SerializedName("dob")
    private String mDOB;
    @ColumnInfo(name = "gender")
    @SerializedName("gender")
    private String mGender;
    @ColumnInfo(name = "height")
    @SerializedName("height")
    private String mHeight;
    // Room requires a primary key field to be non-null, hence the annotation on this field.
    @ColumnInfo(name = "id")
    @androidx.annotation.NonNull
    @SerializedName("id")
    private String mID;
    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String mName;
    @ColumnInfo(name = "picture_path")
    @SerializedName("picture_path")
    private String mPicturePath;
    // Room cannot store a map as a column by itself, so persisting this field needs a
    // TypeConverter for HashMap<String, String>; Gson fills it from a JSON object with string
    // values.
    @ColumnInfo(name = "profile_settings")
    @SerializedName("profile_settings")
    private HashMap<String, String> mProfileSettings;
    @ColumnInfo(name = "profile_user_id")
    @SerializedName("profile_user_id")
    private String mProfileUserID;
    @ColumnInfo(name = "relation")
    @SerializedName("relation")
    private String mRelation;
    // Unlike the other fields this one has no m prefix, but its JSON key and its column are both
    // "type".
    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String type;
    @ColumnInfo(name = "updatedAt")
    @SerializedName("updatedAt")
    private String mUpdatedAt;
    @ColumnInfo(name = "user_id")
    @SerializedName("user_id")
    private String mUserID;

    public String getBloodGroup() {
        return mBloodGroup;
    }

    public String getCreatedAt() {
        return mCreatedAt;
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

    public String getID() {
        return mID;
    }

    public String getName() {
        return mName;
    }

    public String getPicturePath() {
        return mPicturePath;
    }

    public HashMap<String, String> getProfileSettings() {
        return mProfileSettings;
    }

    @androidx.annotation.NonNull
    public String getProfileUserID() {
        return mProfileUserID;
    }

    public String getRelation() {
        return mRelation;
    }

    public String getType() {
        return type;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public String getUserID() {
        return mUserID;
    }

    public void setBloodGroup(String mBloodGroup) {
        this.mBloodGroup = mBloodGroup;
    }

    public void setCreatedAt(String mCreatedAt) {
        this.mCreatedAt = mCreatedAt;
    }

    public void setDOB(String mDOB) {
        this.mDOB = mDOB;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public void setHeight(String mHeight) {
        this.mHeight = mHeight;
    }

    public void setID(String mID) {
        this.mID = mID;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setPicturePath(String mPicturePath) {
        this.mPicturePath = mPicturePath;
    }

    public void setProfileSettings(HashMap<String, String> mProfileSettings) {
        this.mProfileSettings = mProfileSettings;
    }

    public void setProfileUserID(@androidx.annotation.NonNull String mProfileUserID) {
        this.mProfileUserID = mProfileUserID;
    }

    public void setRelation(String mRelation) {
        this.mRelation = mRelation;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatedAt(String mUpdatedAt) {
        this.mUpdatedAt = mUpdatedAt;
    }

    public void setUserID(String mUserID) {
        this.mUserID = mUserID;
    }
}
