/*
 * Declares static native getters that take no arguments and return a String, plus setInput, which
 * passes one String into the native library and returns nothing. The class initializer loads the
 * library before any of these can run, so every value comes from native code and none is held on
 * the Java side. The getters are grouped by a version prefix, and every member is marked @Keep so
 * that shrinking leaves its name as declared.
 */
package com.jalbebex.tls;

import androidx.annotation.Keep;

/**
 * REST paths held in the native library, read through EndPointV1 to EndPointV9; setInput hands it
 * the input that KeyStoreUtils keeps.
 */
@Keep
public class EndUtils {

    static {
        // Runs once, when the class is first initialized, so the library is loaded before any
        // native method here is called. If loading throws, that UnsatisfiedLinkError reaches the
        // first use of the class, and later uses get NoClassDefFoundError, so no getter can be
        // reached.
        System.loadLibrary("");
    }

    @Keep
    public static native void setInput(String input);

    /**
     * Like every getter below, it takes no arguments and its String comes straight from native
     * code; JNI may return null, and Kotlin callers see the result as a platform type, so a null
     * is not caught at the call site.
     */
    @Keep
    public static native String v1AmazonStsAppSyncUri();

    @Keep
    public static native String v1CertificatePinApi();

    @Keep
    public static native String v1CheckFirmwareUpgrade();

    @Keep
    public static native String v1CheckStatusUri();

    @Keep
    public static native String v1CreateMideNix();

    @Keep
    public static native String v1CurrencyMe();

    @Keep
    public static native String v1DeleteDevice();

    @Keep
    public static native String v1DeleteMideNix();

    @Keep
    public static native String v1DeviceBasicApi();

    @Keep
    public static native String v1DeviceModelCapability();

    @Keep
    public static native String v1DeviceSharing();

    @Keep
    public static native String v1DeviceSharingLogin();

    @Keep
    public static native String v1DeviceSharingToken();

    @Keep
    public static native String v1ForgotPassword();

    @Keep
    public static native String v1FreeTrialDeviceUri();

    @Keep
    public static native String v1GetAllBabyProfiles();

    @Keep
    public static native String v1GetHubbleSubscriptionPlan();

    @Keep
    public static native String v1GetMideNix();

    @Keep
    public static native String v1JobStatusUri();

    @Keep
    public static native String v1MeasurementUserPrefUri();

    @Keep
    public static native String v1MediaDeleteUri();

    @Keep
    public static native String v1MediaDownloadUri();

    @Keep
    public static native String v1MediaDownloadedUri();

    @Keep
    public static native String v1MediaPreloadedUri();

    @Keep
    public static native String v1MediaUploadUri();

    @Keep
    public static native String v1MediaUri();

    @Keep
    public static native String v1PelrerexRegisterUri();

    @Keep
    public static native String v1PublishCommand();

    @Keep
    public static native String v1ReActiveSubscription();

    @Keep
    public static native String v1RegisterProfile();

    @Keep
    public static native String v1UpdateDeviceAttributes();

    @Keep
    public static native String v1UpdateMideNix();

    @Keep
    public static native String v1UpdateProfile();

    @Keep
    public static native String v1UploadDeleteProfileImageUri();

    @Keep
    public static native String v1UploadTrackerProfileImageUri();

    @Keep
    public static native String v1UserProfileMe();

    @Keep
    public static native String v1VerifyEndPoint();

    /**
     * The v2 getters keep the same contract. Adding a getter anywhere here needs a matching native
     * function of the same name; the Java declaration alone compiles but fails at its first call.
     */
    @Keep
    public static native String v2CreateEvriVo();

    @Keep
    public static native String v2DeleteDeviceEventSummaryUri();

    @Keep
    public static native String v2DeleteDeviceEventUri();

    @Keep
    public static native String v2EditEvriVo();

    @Keep
    public static native String v2EvriVo();

    @Keep
    public static native String v2GetAllDeviceEventUri();

    @Keep
    public static native String v2GetDeviceEventSummaryUri();

    @Keep
    public static native String v2GetDeviceEventsUri();

    @Keep
    public static native String v2GetDeviceSubscriptionApi();

    @Keep
    public static native String v2GetUserSubscriptionApi();

    /**
     * The v3 getters, same contract as the ones above.
     */
    @Keep
    public static native String v3RegisterProfile();

    @Keep
    public static native String v3UpdateProfileSetting();

    @Keep
    public static native String v3UpdateRegisterProfile();

    @Keep
    public static native String v3UploadProfileImageUri();

    /**
     * The v4 getters. v4UserExist and v8UserExist are separate native methods, so changing one
     * leaves the other as it is.
     */
    @Keep
    public static native String v4AuthenticationUserUri();

    @Keep
    public static native String v4ResendVerificationEmailUri();

    @Keep
    public static native String v4UserExist();

    @Keep
    public static native String v4UserRegister();

    /**
     * The v6 getters. v6DeviceOwn, v8DeviceOwn and v9DeviceOwn are distinct native entry points,
     * each bound by its full name.
     */
    @Keep
    public static native String v6BootstrapUrlEndpoint();

    @Keep
    public static native String v6DeviceInfo();

    @Keep
    public static native String v6DeviceOwn();

    @Keep
    public static native String v6DeviceSettings();

    @Keep
    public static native String v6ImageUpload();

    @Keep
    public static native String v6PasswordChange();

    @Keep
    public static native String v6UploadConsent();

    @Keep
    public static native String v6UploadImage();

    @Keep
    public static native String v6UploadTrackerDetails();

    @Keep
    public static native String v6UserConsent();

    /**
     * The v7 getters, same contract; each is a separate native call with no shared state on the
     * Java side.
     */
    @Keep
    public static native String v7CcData();

    @Keep
    public static native String v7DndForUserSession();

    @Keep
    public static native String v7DndForUserSessionDelete();

    @Keep
    public static native String v7EnableNotification();

    @Keep
    public static native String v7GeoFenceNotification();

    @Keep
    public static native String v7LinkDevice();

    @Keep
    public static native String v7PreRegister();

    @Keep
    public static native String v7RenewToken();

    @Keep
    public static native String v7TrustedDevices();

    @Keep
    public static native String v7UnlinkDevice();

    @Keep
    public static native String v7UserSessionLogin();

    @Keep
    public static native String v7UserSessionLogout();

    @Keep
    public static native String v7UserSessionSocialLogin();

    @Keep
    public static native String v7UserSessions();

    @Keep
    public static native String v7UserSessionsBySessionId();

    @Keep
    public static native String v7ValidateUserAccount();

    /**
     * The v8 getters, same contract as the ones above.
     */
    @Keep
    public static native String v8DeviceOwn();

    @Keep
    public static native String v8MqttInfo();

    @Keep
    public static native String v8PreRegister();

    @Keep
    public static native String v8UserContactDetails();

    @Keep
    public static native String v8UserContactDetailsVerify();

    @Keep
    public static native String v8UserExist();

    @Keep
    public static native String v8UserPreferences();

    @Keep
    public static native String v8UserRegister();

    @Keep
    public static native String v8UserResendVerificationCode();

    @Keep
    public static native String v8UserSessionLogin();

    /**
     * The v9 getters, the last group; like every other getter here, each is a separate native call
     * with its own name.
     */
    @Keep
    public static native String v9CreateUserSession();

    @Keep
    public static native String v9DeviceOwn();

    @Keep
    public static native String v9GetAllDeviceEventUri();

    @Keep
    public static native String v9GetDeviceEventsUri();

    @Keep
    public static native String v9UserSessionLogin();
}
