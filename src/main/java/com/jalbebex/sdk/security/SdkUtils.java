/*
 * Loads the native library SdkUtils when the class is first initialized and declares its native
 * entry points, each marked @Keep so shrinking keeps them. setPinNamesSafe is the only public
 * member, so other classes reach the native side through it alone.
 */
package com.jalbebex.sdk.security;

import android.util.Log;

import androidx.annotation.Keep;
import timber.log.Timber;


public class SdkUtils {

    static {
        try {
            System.loadLibrary("SdkUtils");
        } catch (Exception e) {
            Timber.e(Log.getStackTraceString(e), new Object[0]);
        }
    }

    @Keep
    private static native int isFine(String inputData);

    @Keep
    private static native String getHt();

    @Keep
    private static native void setHtName(String name);

    @Keep
    private static native void setPN(String[] pins);

    // Hands the pin set to the native library, logging instead of throwing on failure
    public static void setPinNamesSafe(String[] pins) {
        try {
            setPN(pins);
        } catch (Exception e) {
            Timber.e(Log.getStackTraceString(e), new Object[0]);
        }
    }
}
