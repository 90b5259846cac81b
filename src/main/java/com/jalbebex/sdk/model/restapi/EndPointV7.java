/*
 * Holds v7 paths for sessions, login, token renewal, notifications, trusted devices,
 * do-not-disturb, geofence and device linking, all from EndUtils, plus one header name. The path
 * values are fixed once the class initializes.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV7 {

    /**
     * A header name rather than a path; as a literal it is a compile-time constant inlined where
     * used.
     */
    public static final String SESSION_ID = "Session-Id";

    public static final String VALIDATE_USER_ACCOUNT = EndUtils.v7ValidateUserAccount();
    /**
     * USER_SESSION_LOGIN and USER_SESSION_SOCIAL_LOGIN have same-named constants in later version
     * classes, so the qualifying class decides which one a caller gets.
     */
    public static final String USER_SESSION_LOGIN = EndUtils.v7UserSessionLogin();
    public static final String USER_SESSIONS = EndUtils.v7UserSessions();
    public static final String USER_SESSIONS_BY_SESSION_ID = EndUtils.v7UserSessionsBySessionId();
    public static final String USER_SESSION_LOGOUT = EndUtils.v7UserSessionLogout();
    public static final String RENEW_TOKEN = EndUtils.v7RenewToken();
    public static final String PRE_REGISTER = EndUtils.v7PreRegister();
    public static final String ENABLE_NOTIFICATION = EndUtils.v7EnableNotification();
    public static final String TRUSTED_DEVICES = EndUtils.v7TrustedDevices();
    public static final String DND_FOR_USER_SESSION = EndUtils.v7DndForUserSession();
    public static final String DND_FOR_USER_SESSION_DELETE = EndUtils.v7DndForUserSessionDelete();
    public static final String USER_SESSION_SOCIAL_LOGIN = EndUtils.v7UserSessionSocialLogin();
    public static final String GEO_FENCE_NOTIFICATION = EndUtils.v7GeoFenceNotification();
    public static final String LINK_DEVICE = EndUtils.v7LinkDevice();
    public static final String UNLINK_DEVICE = EndUtils.v7UnlinkDevice();
    public static final String CC_DATA = EndUtils.v7CcData();

}
