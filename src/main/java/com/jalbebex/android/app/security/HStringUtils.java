/*
 * Loads the native library named HString once, when the class is first used, and exposes its
 * native getters through static wrappers that never let an Exception escape. Each wrapper calls
 * one native method, logs any Exception's stack trace through AppLogger and falls back to a
 * default: null for byte arrays, an empty string for strings and false for the boolean check.
 * Native code can also call back into isWolfFound, which reports its finding through the global
 * EventBus.
 */
package com.jalbebex.android.app.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.util.Log;

import androidx.annotation.Keep;

import guard.SecurityEvent;

import org.greenrobot.eventbus.EventBus;

import logging.AppLogger;

public class HStringUtils {

    static {
        try {
            // This runs in the static initializer, so the library is loaded before any native
            // method below can be called; an Exception during loading is logged and the class
            // still initializes.
            System.loadLibrary("HString");
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
    }

    public static byte[] loadFirstInput() {
        // Stays null if the native call throws, so callers must be ready for a null array.
        byte[] output = null;
        try {
            output = getFirstInput();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadLogInput() {
        // Returns an empty string when the native side returns null or throws; otherwise the bytes
        // are decoded with the platform default charset, which is UTF-8 on Android.
        String output = "";
        try {
            byte[] debugContent;
            if ((debugContent = getLogInput()) != null) {
                output = new String(debugContent);
            }
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadMessage() {
        // The empty default covers only a thrown Exception; a null from the native getter is
        // returned as it is, and every loadSecret wrapper below behaves the same way.
        String output = "";
        try {
            output = getMessage();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretA() {
        String output = "";
        try {
            output = getSecA();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretB() {
        String output = "";
        try {
            output = getSecB();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretC() {
        String output = "";
        try {
            output = getSecC();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretD() {
        String output = "";
        try {
            output = getSecD();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretE() {
        String output = "";
        try {
            output = getSecE();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static String loadSecretF() {
        String output = "";
        try {
            output = getSecF();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    @Keep
    private static native String getSecF();

    // Called from native code
    @Keep
    private static void isWolfFound(){
       // Posts SecurityEvent 9 on the default EventBus so any subscriber for SecurityEvent learns
       // of the native finding; @Keep preserves the method name so the native caller can still
       // find it.
       EventBus.getDefault().post(new SecurityEvent(9));
    }

    public static String loadSecretG() {
        String output = "";
        try {
            output = getSecG();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static byte[] loadSecondInput() {
        byte[] output = null;
        try {
            output = getSecondInput();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    public static boolean isMdPresent() {
        // Returns false when the native check throws, so a failure looks the same to callers as no
        // detection.
        boolean output = false;
        try {
            output = isMDPresentNative();
        } catch (Exception e) {
            AppLogger.instance.e(Log.getStackTraceString(e));
        }
        return output;
    }

    @Keep
    private static native byte[] getFirstInput();

    @Keep
    private static native byte[] getLogInput();

    @Keep
    private static native String getMessage();

    @Keep
    private static native String getSecA();

    @Keep
    private static native String getSecB();

    @Keep
    private static native String getSecC();

    @Keep
    private static native String getName();

    @Keep
    private static native String getAppName();

    @Keep
    private static native boolean isWolfPresent(Activity context, ActivityManager activityManager, int uid, String packageName);

    @Keep
    private static native String getSecD();

    @Keep
    private static native String getSecE();

    @Keep
    private static native String getSecG();

    @Keep
    private static native byte[] getSecondInput();

    @Keep
    private static native byte[] getPR();

    @Keep
    private static native boolean isMDPresentNative();
}
