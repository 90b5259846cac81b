package com.jalbebex.sdk.model.vo.response.account;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import com.google.gson.annotations.SerializedName;


@Entity
public class UserPreferenceResponse {

    /**
     * Four boolean flags read from the response's data object; any missing key reads as false, and
     * the otpEnabled key lands in the field named isOtaEnabled.
     */
    public static class UserPreference {
        @SerializedName("email")
        private boolean isEmailVerified;

        @SerializedName("primaryMobileNumber")
        private boolean isPrimaryNumberVerified;

        @SerializedName("secondaryMobileNumber")
        private boolean isSecondaryNumberVerified;

        @SerializedName("otpEnabled")
        private boolean isOtaEnabled;

        public boolean isEmailVerified() {
            return isEmailVerified;
        }

        public boolean isOtaEnabled() {
            return isOtaEnabled;
        }

        public boolean isPrimaryNumberVerified() {
            return isPrimaryNumberVerified;
        }

        public boolean isSecondaryNumberVerified() {
            return isSecondaryNumberVerified;
        }

        public void setEmailVerified(boolean emailVerified) {
            isEmailVerified = emailVerified;
        }

        public void setOtaEnabled(boolean otaEnabled) {
            isOtaEnabled = otaEnabled;
        }

        public void setPrimaryNumberVerified(boolean primaryNumberVerified) {
            isPrimaryNumberVerified = primaryNumberVerified;
        }

        public void setSecondaryNumberVerified(boolean secondaryNumberVerified) {
            isSecondaryNumberVerified = secondaryNumberVerified;
        }
    }

    @SerializedName("data")
    @Embedded
    private UserPreference mUserPreference;

    /**
     * Integer rather than int, so a null status lets Room generate the key on insert; a status
     * received from the server is used as the key as it is, so two responses with the same status
     * share one key.
     */
    @SerializedName("status")
    @PrimaryKey(autoGenerate = true)
    private Integer mStatus;

    public Integer getStatus() {
        return mStatus;
    }

    public UserPreference getUserPreference() {
        return mUserPreference;
    }

    public void setStatus(Integer status) {
        this.mStatus = status;
    }

    public void setUserPreference(UserPreference userPreference) {
        mUserPreference = userPreference;
    }
}
