package com.jalbebex.sdk.security;

import java.security.cert.CertificateException;

/**
 * Custom exception to be triggered, when the PINS do not match
 */
public class PinMissMatchException extends CertificateException { }
