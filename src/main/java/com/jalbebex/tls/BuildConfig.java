package com.jalbebex.tls;

/**
 * Build constants of this library module (an Android build generates this class).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
