/*
 * Holds v8 paths for registration, login, preferences, contact detail verification, MQTT info,
 * device ownership and pre-registration, all from EndUtils, with two literal query keys.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV8 {

    public static final String USER_REGISTER = EndUtils.v8UserRegister();
    public static final String USER_SESSION_LOGIN = EndUtils.v8UserSessionLogin();
    public static final String USER_PREFERENCES = EndUtils.v8UserPreferences();
    public static final String USER_CONTACT_DETAILS = EndUtils.v8UserContactDetails();
    public static final String USER_CONTACT_DETAILS_VERIFY = EndUtils.v8UserContactDetailsVerify();
    public static final String USER_RESEND_VERIFICATION_CODE = EndUtils.v8UserResendVerificationCode();
    public static final String MQTT_INFO = EndUtils.v8MqttInfo();
    public static final String DEVICE_OWN = EndUtils.v8DeviceOwn();
    public static final String PRE_REGISTER = EndUtils.v8PreRegister();
    public static final String USER_EXIST = EndUtils.v8UserExist();

    /**
     * Query parameter names, not values; as literals they are compile-time constants and can be
     * read without initializing the class.
     */
    public static final String LOGIN_TYPE_PARAM = "login";
    public static final String API_KEY_PARAM = "api_key";
}
