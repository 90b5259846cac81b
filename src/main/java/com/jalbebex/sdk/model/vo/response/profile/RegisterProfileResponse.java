package com.jalbebex.sdk.model.vo.response.profile;

import x8.b_2;

/**
 * Wraps the "data" array of profiles. The array is null until set, so check it before looping.
 */
public class RegisterProfileResponse {

    @b_2("data")
    private ProfileRegistrationResponse[] mProfileListArray;

    public ProfileRegistrationResponse[] getProfileRegistrationResponseArray() {
        return mProfileListArray;
    }

    public void setProfileRegistrationResponseArray(ProfileRegistrationResponse[] mProfileListArray) {
        this.mProfileListArray = mProfileListArray;
    }
}
