package com.jalbebex.sdk.model.vo.request;

/**
 * The body of the device-integrity check request; nothing in the app fills it.
 */
public class SafetyNetApiRequest {
}
