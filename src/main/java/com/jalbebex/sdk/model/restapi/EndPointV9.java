/*
 * Holds v9 device event, ownership and session paths resolved through EndUtils, plus one literal
 * social login path.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV9 {

    /**
     * Given literally, unlike the other v9 paths.
     */
    public static final String USER_SESSION_SOCIAL_LOGIN = "/v9/user_sessions/social_login";

    public static final String GET_DEVICE_EVENTS_URI = EndUtils.v9GetDeviceEventsUri();
    public static final String GET_ALL_DEVICE_EVENT_URI = EndUtils.v9GetAllDeviceEventUri();
    public static final String DEVICE_OWN = EndUtils.v9DeviceOwn();
    public static final String USER_SESSION_LOGIN = EndUtils.v9UserSessionLogin();
    public static final String CREATE_USER_SESSION = EndUtils.v9CreateUserSession();
}
