/*
 * Holds the v1 request paths and query parameter names the REST layer uses. Most paths are not
 * written here but obtained from EndUtils calls when the class is first initialized, so they stay
 * fixed for the life of the process once loaded. A few paths and every parameter name are plain
 * literals.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV1 {
    /**
     * These values come from method calls, so they are not compile-time constants: referencing one
     * triggers class initialization, which runs every EndUtils call in this class in declaration
     * order.
     */
    public static final String DEVICE_SHARING = EndUtils.v1DeviceSharing();
    public static final String DEVICE_SHARING_LOGIN = EndUtils.v1DeviceSharingLogin();
    public static final String DEVICE_SHARING_TOKEN = EndUtils.v1DeviceSharingToken();
    public static final String FORGOT_PASSWORD_URI = EndUtils.v1ForgotPassword();
    public static final String DELETE_DEVICE_URI = EndUtils.v1DeleteDevice();
    public static final String AMAZON_STS_APP_SYNC_URI = EndUtils.v1AmazonStsAppSyncUri();
    public static final String REGISTER_PROFILE = EndUtils.v1RegisterProfile();
    public static final String USER_PROFILE_ME = EndUtils.v1UserProfileMe();
    public static final String CERTIFICATE_PIN_API = EndUtils.v1CertificatePinApi();
    public static final String DEVICE_BASIC_API = EndUtils.v1DeviceBasicApi();
    public static final String UPDATE_PROFILE = EndUtils.v1UpdateProfile();
    public static final String PUBLISH_COMMAND = EndUtils.v1PublishCommand();
    public static final String JOB_STATUS_URI = EndUtils.v1JobStatusUri();
    public static final String CHECK_STATUS_URI = EndUtils.v1CheckStatusUri();
    public static final String CHECK_FIRMWARE_UPGRADE = EndUtils.v1CheckFirmwareUpgrade();
    public static final String GET_HUBBLE_SUBSCRIPTION_PLAN = EndUtils.v1GetHubbleSubscriptionPlan();
    public static final String UPLOAD_DELETE_PROFILE_IMAGE_URI = EndUtils.v1UploadDeleteProfileImageUri();
    public static final String FREE_TRIAL_DEVICE_URI = EndUtils.v1FreeTrialDeviceUri();
    public static final String MEDIA_URI = EndUtils.v1MediaUri();
    public static final String MEDIA_DOWNLOAD_URI = EndUtils.v1MediaDownloadUri();
    public static final String MEDIA_UPLOAD_URI = EndUtils.v1MediaUploadUri();
    public static final String MEDIA_PRELOADED_URI = EndUtils.v1MediaPreloadedUri();
    public static final String MEDIA_DOWNLOADED_URI = EndUtils.v1MediaDownloadedUri();
    public static final String MEDIA_DELETE_URI = EndUtils.v1MediaDeleteUri();
    public static final String DEVICE_MODEL_CAPABILITY = EndUtils.v1DeviceModelCapability();
    public static final String GET_ALL_BABY_PROFILES = EndUtils.v1GetAllBabyProfiles();
    /**
     * This and the next three baby profile paths take their values from the MideNix family of
     * EndUtils helpers; callers refer only to the constant names.
     */
    public static final String GET_BABY_PROFILE = EndUtils.v1GetMideNix();
    public static final String CREATE_BABY_PROFILE = EndUtils.v1CreateMideNix();
    public static final String UPDATE_BABY_PROFILE = EndUtils.v1UpdateMideNix();
    public static final String DELETE_BABY_PROFILE = EndUtils.v1DeleteMideNix();
    public static final String UPLOAD_TRACKER_PROFILE_IMAGE_URI = EndUtils.v1UploadTrackerProfileImageUri();
    public static final String MEASUREMENT_USER_PREF_URI = EndUtils.v1MeasurementUserPrefUri();
    public static final String RE_ACTIVE_SUBSCRIPTION = EndUtils.v1ReActiveSubscription();
    public static final String CURRENCY_ME = EndUtils.v1CurrencyMe();
    public static final String PELREREX_REGISTER_URI = EndUtils.v1PelrerexRegisterUri();
    public static final String UPDATE_DEVICE_ATTRIBUTES = EndUtils.v1UpdateDeviceAttributes();
    public static final String VERIFY_END_POINT_V1 = EndUtils.v1VerifyEndPoint();

    /**
     * Media request parameters
     */
    public static final String MEDIA_KEYWORD_PARAM = "keyword";
    /**
     * Unlike the paths above, these literal strings are compile-time constants that the compiler
     * copies into referencing classes, so changing one requires rebuilding those classes.
     */
    public static final String MEDIA_CONTENT_TYPE_PARAM = "content_type";
    public static final String MEDIA_PREFERENCE_TYPE_PARAM = "preferenceType";
    /**
     * A value rather than a key, meant to be sent under the preferenceType parameter declared just
     * above.
     */
    public static final String MEDIA_PREFERENCE_TYPE_VALUE = "downloaded_media";
    /**
     * Paging pair for media listings: the page number and page size query keys.
     */
    public static final String MEDIA_PAGE_NO_PARAM = "page_no";
    public static final String MEDIA_PAGE_SIZE_PARAM = "page_size";

    /**
     * Google billing paths are given literally, with a leading slash, instead of through EndUtils.
     */
    public static final String CREATE_PENDING_SUB = "/v1/google/create_pending_subscription";
    public static final String VALIDATE_RECEIPT = "/v1/google/validateReceipt";

    /**
     * Literal like the two above, but written without a leading slash.
     */
    public static final String FREE_TRIAL_CAMPAIGNS_URI = "v1/users/create_free_trial_campaigns";
}
