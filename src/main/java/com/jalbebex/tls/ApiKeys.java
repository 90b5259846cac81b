/*
 * Groups string constants for several external services as public static fields, with no behavior
 * of their own.
 */
package com.jalbebex.tls;

public class ApiKeys {

    public static final String DISCOUNT_MAIL_CHIMP_URL = "";

    public static final String DISCOUNT_MAIL_CHIMP_KEY = "";
    public static final String YOUTUBE_API_KEY = "";

    public static final String DEBUG_CRM_KEY = "";
    public static final String RELEASE_CRM_KEY = "";
}
