package com.jalbebex.sdk.security;

import java.security.cert.CertificateException;

/**
 * Custom exception that is thrown, whenever the certificate is revoked
 */
public class OCSPRevokedException extends CertificateException { }
