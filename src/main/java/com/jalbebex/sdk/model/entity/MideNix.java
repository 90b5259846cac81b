/*
 * Room entity and Gson model for one profile record, keyed by a UUID and carrying a name, birth
 * date, gender, picture path, country code, type and an embedded ProfileSettings. Four
 * constructors build it; only the one taking a UUID user id and a type lacks @Ignore, so it is the
 * one Room may use, while the others serve app code. Both the outer class and ProfileSettings
 * implement Serializable, which lets the whole object, including its UUIDs, be serialized.
 */
package com.jalbebex.sdk.model.entity;

import androidx.annotation.NonNull;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.util.UUID;

import com.google.gson.annotations.SerializedName;

@Entity
public class MideNix implements Serializable {

    @SerializedName ("dob")
    private String mDateOfBirth;
    @SerializedName ("gender")
    private String mGender;
    @SerializedName ("id")
    @PrimaryKey
    @NonNull
    private UUID mMideNixId;
    @SerializedName ("picture_path")
    private String mPicturePath;
    @SerializedName ("name")
    private String mName;
    @SerializedName ("updatedAt")
    private String mUpdatedAt;
    /**
     * Embedded, so the two ProfileSettings fields are stored as columns of this entity's own table
     * rather than in a separate one.
     */
    @Embedded
    @SerializedName ("profile_settings")
    private ProfileSettings mProfileSettings;
    @SerializedName ("user_id")
    private UUID mUserId;
    @SerializedName ("countryCode")
    private String mCountryCode;
    @SerializedName ("type")
    private String mType;
    /**
     * Parses the user id text with UUID.fromString, which throws on a null or malformed string;
     * mType is left null here.
     */
    @Ignore
    public MideNix(@NonNull UUID mideNixId, String userId,  String name, String dateOfBirth, String gender, String picturePath, String updatedAt, ProfileSettings profileSettings, String countryCode) {
        this.mMideNixId = mideNixId;
        this.mUserId = UUID.fromString(userId);
        this.mName = name;
        this.mDateOfBirth = dateOfBirth;
        this.mGender = gender;
        this.mPicturePath = picturePath;
        this.mUpdatedAt = updatedAt;
        this.mProfileSettings = profileSettings;
        this.mCountryCode = countryCode;
    }


    public UUID getMideNixId ()
    {
        return mMideNixId;
    }

    public String getCountryCode ()
    {
        return mCountryCode;
    }

    public String getDateOfBirth ()
    {
        return mDateOfBirth;
    }

    public String getGender ()
    {
        return mGender;
    }

    public String getName ()
    {
        return mName;
    }

    public String getPicturePath ()
    {
        return mPicturePath;
    }

    public ProfileSettings getProfileSettings ()
    {
        return mProfileSettings;
    }

    public String getType ()
    {
        return mType;
    }

    public String getUpdatedAt ()
    {
        return mUpdatedAt;
    }

    public UUID getUserId ()
    {
        return mUserId;
    }

    public void setMideNixId (UUID mideNixId)
    {
        this.mMideNixId = mideNixId;
    }

    public void setCountryCode (String countryCode)
    {
        this.mCountryCode = countryCode;
    }

    public void setDateOfBirth (String dateOfBirth)
    {
        this.mDateOfBirth = dateOfBirth;
    }

    public void setGender (String gender)
    {
        this.mGender = gender;
    }

    public void setName (String name)
    {
        this.mName = name;
    }

    public void setPicturePath (String picturePath)
    {
        this.mPicturePath = picturePath;
    }

    public void setProfileSettings (ProfileSettings profileSettings)
    {
        this.mProfileSettings = profileSettings;
    }

    public void setType (String type)
    {
        this.mType = type;
    }

    public void setUpdatedAt (String updatedAt)
    {
        this.mUpdatedAt = updatedAt;
    }

    public void setUserId (UUID userId)
    {
        this.mUserId = userId;
    }

    /**
     * The one constructor Room may call; it leaves mCountryCode unset, so that value must reach
     * the object through setCountryCode.
     */
    public MideNix(@NonNull UUID mideNixId, UUID userId, String name, String dateOfBirth, String gender, String picturePath, String updatedAt, ProfileSettings profileSettings, String type) {
        this.mMideNixId = mideNixId;
        this.mUserId = userId;
        this.mName = name;
        this.mDateOfBirth = dateOfBirth;
        this.mGender = gender;
        this.mPicturePath = picturePath;
        this.mUpdatedAt = updatedAt;
        this.mProfileSettings = profileSettings;
        this.mType = type;
    }
    /**
     * Leaves the id and user id null; setMideNixId must give the primary key a value before the
     * object is stored, since that key is non-null.
     */
    @Ignore
    public MideNix(String dateOfBirth, String gender, String name, String countryCode)
    {

        this.mName = name;
        this.mDateOfBirth= dateOfBirth;
        this.mGender= gender;
        this.mCountryCode =countryCode;

    }
    /**
     * Same as the four-argument form, adding type and profile settings; the id and user id again
     * stay null.
     */
    @Ignore
    public MideNix(String dateOfBirth, String gender, String name, String countryCode, String type, ProfileSettings profileSettings)
    {

        this.mName = name;
        this.mDateOfBirth= dateOfBirth;
        this.mGender= gender;
        this.mCountryCode =countryCode;
        this.mType =type;
        this.mProfileSettings =profileSettings;

    }

    /**
     * "IS_BABY_PROFILE" is kept as a String, so isMideNix() returns the raw text, not a
     * boolean.
     */
    public static class ProfileSettings implements Serializable {

        /**
         * Mapped from the "IS_BABY_PROFILE" JSON key; as a Room column it takes the field name
         * instead.
         */
        @SerializedName ("IS_BABY_PROFILE")
        private String  isMideNix;
        @SerializedName ("country")
        private String  mCountry;

        /**
         * Takes the country first, then the flag text, the reverse of the field order above.
         */
        public ProfileSettings(String country, String isMideNix) {
            this.mCountry = country;
            this.isMideNix = isMideNix;
        }

        public String getCountry ()
        {
            return mCountry;
        }

        public String isMideNix ()
        {
            return isMideNix;
        }

        /**
         * Sets the flag text that isMideNix returns, with no conversion.
         */
        public void setMideNix (String isMideNix)
        {
            this.isMideNix = isMideNix;
        }

        public void setCountry (String country)
        {
            this.mCountry = country;
        }

    }
}
