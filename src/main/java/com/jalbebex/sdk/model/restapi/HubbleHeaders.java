/*
 * Holds HTTP header names and matching values for requests and responses, grouped into content
 * type, authentication and device headers, and media upload headers.
 */
package com.jalbebex.sdk.model.restapi;

/**
 * Request and response header names and values
 */
public class HubbleHeaders {

    /**
     * The only header name in this group; the four constants below it are media type values for
     * it.
     */
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String CONTENT_TYPE_VALUE = "application/json";
    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data";
    public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    public static final String CONTENT_TYPE__PLAIN_VALUE = "text/plain";

    /**
     * Lowercase unlike its neighbours, but HTTP header names compare case-insensitively, so it
     * still matches Authorization.
     */
    public static final String X_AUTHORIZATION = "authorization";
    public static final String X_REFRESH_TOKEN = "X-Refresh-Token";
    public static final String X_AUTH_PASSWORD = "X-Auth-Password";
    public static final String X_AUTH_USERNAME = "X-Auth-Username";
    public static final String X_APPLICATION_ID = "X-Application-Id";
    public static final String X_AUTH_TOKEN_TYPE = "X-Auth-Token-Type";
    /**
     * Value sent under X_AUTH_TOKEN_TYPE.
     */
    public static final String X_AUTH_TOKEN_TYPE_VALUE = "app_token";
    public static final String X_AUTH_TENANT = "X-Auth-Tenant";
    public static final String X_UNIQUE_REGISTRATION_ID = "X-UniqueRegistrationId";
    public static final String LOCATION = "Location";
    public static final String X_AUTH_TOKEN = "X-Auth-Token";
    public static final String X_CHECKSUM = "X-Checksum";
    public static final String X_DEVICE_AVAILABLE = "X-DeviceAvailable";
    public static final String X_RESPONSE_CODE = "X-Response-Code";


    public static final String USER_AGENT="User-Agent";


    //Media Upload headers
    public static final String AES_256 = "AES256";
    /**
     * Amazon S3 conventions: server-side encryption takes AES256 as its value, and x-amz-meta-
     * headers carry user-defined object metadata, here a checksum.
     */
    public static final String X_AMZ_SERVER_SIDE_ENCRYPTION = "x-amz-server-side-encryption";
    public static final String X_AMZ_META_MD5CHKSUM = "x-amz-meta-md5chksum";
}
