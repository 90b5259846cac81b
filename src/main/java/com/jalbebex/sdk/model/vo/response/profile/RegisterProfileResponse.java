/*
 * Wraps the JSON "data" array of profile records into ProfileRegistrationResponse objects; the
 * array stays null when the key is absent.
 */
package com.jalbebex.sdk.model.vo.response.profile;

import com.google.gson.annotations.SerializedName;


public class RegisterProfileResponse {

    @SerializedName("data")
    private ProfileRegistrationResponse[] mProfileListArray;

    public ProfileRegistrationResponse[] getProfileRegistrationResponseArray() {
        return mProfileListArray;
    }

    public void setProfileRegistrationResponseArray(ProfileRegistrationResponse[] mProfileListArray) {
        this.mProfileListArray = mProfileListArray;
    }
}
