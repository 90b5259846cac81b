package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class ContactDetailsResponse {

    /**
     * Without a prefix on this Embedded, the columns come straight from the inner prefixes, for
     * example number_mContactValue and number_isVerified.
     */
    @SerializedName("contactDetails")
    @Embedded
    private ContactDetails mContactDetails;

    /**
     * An int key of 0 counts as unset, so Room picks the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int mID;

    public ContactDetails getContactDetails() {
        return mContactDetails;
    }

    public int getID() {
        return mID;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        mContactDetails = contactDetails;
    }

    public void setID(int ID) {
        mID = ID;
    }

    public static class ContactDetails {
        @SerializedName("EMAIL")
        @Embedded(prefix = "email_")
        private ContactDetailsValue mEmailValue;

        @SerializedName("PRIMARY_NUMBER")
        @Embedded(prefix = "number_")
        private ContactDetailsValue mPrimaryNumberValue;

        /**
         * This table names the secondary columns sec_number_..., unlike secondarynumber_... in
         * AccountSettingsResponse, so SQL written against one table does not fit the other.
         */
        @SerializedName("SECONDARY_NUMBER")
        @Embedded(prefix = "sec_number_")
        private ContactDetailsValue mSecondaryNumberValue;

        public ContactDetailsValue getEmailValue() {
            return mEmailValue;
        }

        public ContactDetailsValue getPrimaryNumberValue() {
            return mPrimaryNumberValue;
        }

        public ContactDetailsValue getSecondaryNumberValue() {
            return mSecondaryNumberValue;
        }

        public void setEmailValue(ContactDetailsValue emailValue) {
            mEmailValue = emailValue;
        }

        public void setPrimaryNumberValue(ContactDetailsValue primaryNumberValue) {
            mPrimaryNumberValue = primaryNumberValue;
        }

        public void setSecondaryNumberValue(ContactDetailsValue secondaryNumberValue) {
            mSecondaryNumberValue = secondaryNumberValue;
        }
    }

    public static class ContactDetailsValue {

        /**
         * Stays false when "verified" is missing from the JSON, because Gson builds the object
         * through the default constructor and leaves absent fields untouched.
         */
        @SerializedName("verified")
        private boolean isVerified;

        @SerializedName("contactValue")
        private String mContactValue;

        public String getContactValue() {
            return mContactValue;
        }

        public boolean isVerified() {
            return isVerified;
        }

        public void setContactValue(String contactValue) {
            mContactValue = contactValue;
        }

        public void setVerified(boolean verified) {
            isVerified = verified;
        }
    }
}
