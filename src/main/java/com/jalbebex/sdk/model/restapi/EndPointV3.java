/*
 * Holds v3 profile paths, resolved through EndUtils at class initialization, and one literal
 * subscription plan path.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV3 {

    /**
     * Shares its name with the v1 constant, so the class used to qualify it decides which version
     * is requested.
     */
    public static final String REGISTER_PROFILE = EndUtils.v3RegisterProfile();
    public static final String UPLOAD_PROFILE_IMAGE_URI = EndUtils.v3UploadProfileImageUri();
    public static final String UPDATE_REGISTER_PROFILE = EndUtils.v3UpdateRegisterProfile();
    public static final String UPDATE_PROFILE_SETTING = EndUtils.v3UpdateProfileSetting();

    //Subscription plan
    public static final String GET_HUBBLE_SUBSCRIPTION_PLAN = "/v3/subscription_plans";

}
