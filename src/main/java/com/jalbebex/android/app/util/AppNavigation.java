package com.jalbebex.android.app.util;

/**
 * The enabled flag is static, so it is shared by every caller in the process.
 */
public class AppNavigation {
    public static boolean enabled;

    /**
     * Ordinals follow declaration order. Inserting or reordering constants shifts every later
     * ordinal, so anything that stores or compares ordinals would then see a different
     * destination.
     */
    public enum Destination {
        HOME,
        GALLERY,
        EVENTS,
        PLAN,
        ACCOUNT,
        ADD_DEVICE,
        PARENTING_TIPS,
        BABY_TRACKER,
        DEVICE_SETTINGS,
        DEVICE_SETTINGS_WITH_REORDER,
        CAMERA_REORDER,
        CAMERA_REORDER_WITH_PRIVACY,
        DEVICE_SETTINGS_NEXT,
        DEVICE_PRIVACY,
        LISTEN_TO_ROO,
        TRENDS,
        PREGNANCY_FACTS,
        BABY_DESCRIPTION,
        PREGNANCY_TIPS,
        TOOLS,
        MULTI_VIEW, // Multi view mode
        MULTI_VIEW_PROMO, // Multi view mode promotion page
        SLEEP_BREATHING,
        SLEEP_BREATHING_WITH_MOVE,
        SLEEP_DASHBOARD_BREATHING,
        SLEEP_HEART,
        SLEEP_ALERT,
        LUX_CC_LINK,
        LUX_CC_UN_LINK,
        THERMOMETER_TOOLS, // Thermometer, Tools
        THERMOMETER_TIPS, // Thermometer, Tips
        THERMOMETER_SETTINGS, // Thermometer, Settings
        THERMOMETER_DASHBOARD_SETTINGS, // Thermometer, Dashboard Settings
        THERMOMETER_NEW_READING, // Thermometer, New Reading
        THERMOMETER_PROFILES, // Thermometer, Switch profiles
        THERMOMETER_DASHBOARD_PROFILES, // Thermometer, Dashboard Switch profiles
        THERMOMETER_TIMELINE, // Thermometer, Timeline
        THERMOMETER_QUICK_ACCESS, // Thermometer, Quick Access
        THERMOMETER_DASHBOARD_QUICK_ACCESS, // Thermometer, Dashboard Quick Access
        THERMOMETER_MEDICINE, // Thermometer, Optional Medicine reminder
        LUX_CC_PIN,
        LUX_CC_PIN_ALONE,
        LUX_CC_WIDGET,
        SLEEP_DASHBOARD_LUX_CC_LINK,
        BABY_VIDEO_SUMMARY_PROMO, // Baby tracker video summary promotion page
        DAILY_SUMMARY_PROMO, // Daily summary promotion page
        SMART_ZONE_PROMO,

    }
}
