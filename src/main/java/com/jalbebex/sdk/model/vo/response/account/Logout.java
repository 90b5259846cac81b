package com.jalbebex.sdk.model.vo.response.account;

/**
 * The server's answer to a logout; the app reads only the HTTP status of it.
 */
public class Logout {
}
