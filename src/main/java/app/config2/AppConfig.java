/*
 * Central static configuration for the app. Server URLs and discount redirect values are read once
 * from KeyStoreUtils when the class loads. currentUrl and viewPlanEnabled can change at run time.
 * buildHeaders assembles the common request headers from the package manager and the device build
 * fields. The tier helpers are meant to run in order, normalizeTier first, because isPremiumTier
 * is a case-sensitive substring test.
 */
package app.config2;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.jalbebex.tls.KeyStoreUtils;

import app.core.StringIds;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @brief Holds basic application information like URLs.
 * @note The only mutable entry here is currentUrl.
 */
public class AppConfig {

    public static final String apiServerUrl = KeyStoreUtils.getApiServerUrl();
    public static final String uploadServerUrl = KeyStoreUtils.getUploadServerUrl();
    public static final String bootstrapUrl = KeyStoreUtils.getBootstrapUrl();
    /**
     * Starts at the bootstrap URL. isProduction reads it on every call, so reassigning it changes
     * the environment that method reports.
     */
    public static String currentUrl = bootstrapUrl;

    /** Subscription links open the in-app plan list (view plan) rather than the web manage page. */
    public static boolean viewPlanEnabled = true;

    public static final String discountRedirectUrl = KeyStoreUtils.getDiscountRedirect();
    public static final String discountRedirectKey = KeyStoreUtils.getDiscountRedirectKey();

    /**
     * Helper function to construct an object containing the common request headers.
     */
    public static Map<String, String> buildHeaders(final Application app) {
        Map<String, String> headers = new HashMap<String, String>();

        // Takes the form gcm_project_name:version, e.g. proj:2.1, or stays empty when app is null.
        String applicationInfo = null;
        if (app == null) {
            applicationInfo = "";
        } else {
            String version;
            try {
                final PackageManager packageManager = app.getPackageManager();
                final ApplicationInfo appInfo = packageManager.getApplicationInfo(app.getPackageName(), 0);
                packageManager.getApplicationLabel(appInfo);
                version = packageManager.getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // If the package is not found, version 1.0 is used so the id header keeps its
                // name:version shape.
                version = "1.0";
            }
            applicationInfo = app.getResources().getString(StringIds.gcm_project_name)
                    .concat(":")
                    .concat(version.toString());
        }
        headers.put("X-Application-Id", applicationInfo);
        headers.put("X-Auth-Tenant", "hubble");
        headers.put("X-Auth-Token-Type", "app_token");
        headers.put("Content-Type", "application/json");

        // The package is looked up a second time for the User-Agent. Here a failed lookup leaves
        // name and version null, with no fallback.
        CharSequence applicationName = null;
        String version = null;
        if (app != null) {
            try {
                final PackageManager packageManager = app.getPackageManager();
                final ApplicationInfo appInfo = packageManager.getApplicationInfo(app.getPackageName(), 0);
                applicationName = packageManager.getApplicationLabel(appInfo);
                version = packageManager.getPackageInfo(app.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        final String OS_VERSION = Build.VERSION.SDK_INT + "";
        final String OS_NAME = "Android";
        StringBuilder builder = new StringBuilder();
        // Gives label/version(manufacturer;Android-API;model), e.g.
        // App/2.1(Maker;Android-33;Model), where the API level is SDK_INT as text.
        builder.append(applicationName).append("/").
                append(version).
                append("(")
                .append(Build.MANUFACTURER)
                .append(";").
                        append(OS_NAME)
                .append("-").
                        append(OS_VERSION)
                .append(";").
                        append(Build.MODEL)
                .append(")");

        headers.put("User-Agent", builder.toString());
        // A new map is built on each call, so one caller's changes never reach another's headers.
        return headers;
    }

    public static boolean isProduction() {
        return !currentUrl.contains("staging");
    }

    /** A plan tier as compared: trimmed and lower case (fixed locale); null is no tier. */
    public static String normalizeTier(String tier) {
        // Example: " Premium " becomes "premium". The fixed locale keeps the result the same
        // whatever the device language.
        return tier == null ? "" : tier.trim().toLowerCase(Locale.ENGLISH);
    }

    /** Whether a tier, as normalizeTier gives it, names a premium plan. */
    public static boolean isPremiumTier(String tier) {
        // Matches tiers such as premium or premium_plus. An unnormalized Premium does not match.
        return tier.contains("premium");
    }

}
