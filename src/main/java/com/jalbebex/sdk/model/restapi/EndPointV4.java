/*
 * Holds v4 registration, authentication, user existence and verification email paths, all resolved
 * through EndUtils when the class initializes.
 */
package com.jalbebex.sdk.model.restapi;

import com.jalbebex.tls.EndUtils;

public class EndPointV4 {

    public static final String USER_REGISTER = EndUtils.v4UserRegister();
    public static final String AUTHENTICATION_USER_URI = EndUtils.v4AuthenticationUserUri();
    public static final String USER_EXIST = EndUtils.v4UserExist();
    public static final String RESEND_VERIFICATION_EMAIL_URI = EndUtils.v4ResendVerificationEmailUri();
}
