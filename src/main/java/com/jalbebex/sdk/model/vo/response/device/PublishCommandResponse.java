package com.jalbebex.sdk.model.vo.response.device;

/**
 * The server's answer to a published device command; the app reads only the HTTP status of it.
 */
public class PublishCommandResponse {
}
