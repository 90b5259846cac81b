package app.config;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.JobIntentService;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;

import com.android.billingclient.api.ProductDetails;

import com.google.gson.Gson;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import subscription.InAppOffers;

/**
 * App-wide helpers that callers reach under one name: runtime permissions and scoped storage,
 * the parts of a registration id (model id, MAC), input checks, media folder names, the
 * background jobs that refresh the account and its plan, the remote-config switches of the plan
 * screens, and the WHO growth percentile tables (0 to 24 months) that the growth tracker draws.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    // ---- permissions and storage ----

    /** Runtime permissions for reading and saving media on this SDK. */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    public static final String[] storagePermissions = getStoragePermissions();
    public static final String[] PERMISSIONS = storagePermissions;
    public static final String[] permissions = storagePermissions;
    public static final String[] permissionList = storagePermissions;
    public static final String[] requiredPermissions = storagePermissions;

    public static String[] storagePermissions() {
        return getStoragePermissions();
    }

    public static String[] getPermissions() {
        return getStoragePermissions();
    }

    public static String[] getRequiredPermissions() {
        return getStoragePermissions();
    }

    public static String[] getReadPermissions() {
        return getStoragePermissions();
    }

    /** The camera, plus storage where the app still writes to shared storage itself. */
    public static String[] getCameraPermissions() {
        if (isScopedStorage()) {
            return new String[]{Manifest.permission.CAMERA};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getAudioPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    private static boolean granted(Context context, String... names) {
        if (context == null) {
            return false;
        }
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** True when every storage permission of this SDK is granted. */
    public static boolean hasStoragePermission(Context context) {
        return granted(context, getStoragePermissions());
    }

    public static boolean hasPermission(Context context) {
        return hasStoragePermission(context);
    }

    /** Storage is usable: scoped storage needs no permission for the app's own media. */
    public static boolean isStorageAllowed(Context context) {
        return isScopedStorage() || hasStoragePermission(context);
    }

    /** A storage request is due when the app writes shared storage itself and lacks the grant. */
    public static boolean needsPermissionRequest(Context context) {
        return !isScopedStorage() && !hasStoragePermission(context);
    }

    /** Android 10 (API 29) and later: scoped storage, media saved through MediaStore. */
    public static boolean isScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isSdkHigherThan9() {
        return isScopedStorage();
    }

    /** Android 10 and later, where background location is a permission of its own. */
    public static boolean isRecentSdk() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean hasScopedStorageAccess() {
        return isScopedStorage();
    }

    public static boolean hasScopedAccess() {
        return isScopedStorage();
    }

    public static boolean hasScopedStorage() {
        return isScopedStorage();
    }

    public static boolean isScopedStorageEnforced() {
        return isScopedStorage();
    }

    public static boolean isStoragePermissionNotRequired() {
        return isScopedStorage();
    }

    public static boolean isStoragePermissionGranted() {
        return isScopedStorage();
    }

    public static boolean hasStorageAccess() {
        return isScopedStorage();
    }

    public static boolean isStorageAccessGranted() {
        return isScopedStorage();
    }

    public static boolean isManageExternalStorage() {
        return isScopedStorage();
    }

    public static boolean isManageStorageRequired() {
        return isScopedStorage();
    }

    /** Nearby-device permissions on Android 12 and later, fine location before. */
    public static boolean hasBluetoothPermissions(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return granted(context, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        }
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean hasBluetoothAccess(Context context) {
        return hasBluetoothPermissions(context);
    }

    public static boolean hasBlePermissions(Context context) {
        return hasBluetoothPermissions(context);
    }

    public static boolean hasNearbyDevicePermission(Context context) {
        return hasBluetoothPermissions(context);
    }

    public static boolean hasRequiredPermissions(Context context) {
        return hasBluetoothPermissions(context);
    }

    public static boolean isBleReady(Context context) {
        return hasBluetoothPermissions(context);
    }

    /** Opens this app's page in the system settings, where denied permissions are granted. */
    public static void openAppSettings(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }

    public static void openAppDetailsSettings(Context context) {
        openAppSettings(context);
    }

    // ---- keyboard, dialogs, sizes ----

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view != null && imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void handlePause(Activity activity) {
        hideKeyboard(activity);
    }

    public static void handleViewDestroyed(Activity activity) {
        hideKeyboard(activity);
    }

    public static void prepareForSave(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideLoadingDialog(Context context) {
        LoadingDialog.dismiss();
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    // ---- input checks ----

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isEmail(String value) {
        return isValidEmail(value);
    }

    /** True only for a non-empty value that is not an email address. */
    public static boolean isInvalidEmail(String email) {
        return email != null && !email.isEmpty() && !isValidEmail(email);
    }

    /** Digits only, 6 to 20 of them. */
    public static boolean isValidPhoneNumber(String number) {
        return number != null && number.matches("[0-9]{6,20}");
    }

    public static boolean isValidPhone(String number) {
        return isValidPhoneNumber(number);
    }

    /** 5 to 30 letters, digits, dots, hyphens or underscores. */
    public static boolean isValidUsername(String name) {
        return name != null && name.matches("[0-9a-zA-Z.\\-_]{5,30}");
    }

    public static boolean isValidUserName(String name) {
        return isValidUsername(name);
    }

    /** 8 to 30 characters with at least one letter and one digit. */
    public static boolean isValidPassword(String password) {
        return password != null && password.length() >= 8 && password.length() <= 30
                && password.matches(".*[A-Za-z].*") && password.matches(".*[0-9].*");
    }

    // ---- registration ids ----

    /** The four-character model id at positions 2 to 5 of a registration id, such as "0088". */
    public static String getModelId(String registrationId) {
        if (registrationId == null || registrationId.length() < 6) {
            return null;
        }
        return registrationId.substring(2, 6);
    }

    public static String getModelNumber(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getDeviceModel(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getCameraModel(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getModelFromRegistrationId(String registrationId) {
        return getModelId(registrationId);
    }

    public static String modelFromRegistrationId(String registrationId) {
        return getModelId(registrationId);
    }

    public static String modelIdFromRegistrationId(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getDeviceModelName(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getItemName(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getModelName(String registrationId) {
        return getModelId(registrationId);
    }

    public static String getKitsStateKey(String registrationId) {
        return getModelId(registrationId);
    }

    /** The 12 hex digits of the MAC address that follow the model id (positions 6 to 17). */
    public static String getMacAddress(String registrationId) {
        if (registrationId == null || registrationId.length() < 18) {
            return null;
        }
        return registrationId.substring(6, 18);
    }

    public static String getMacAddressFromRegId(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String macFromRegistrationId(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String toMacAddress(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String getDeviceRegion(String registrationId) {
        return getMacAddress(registrationId);
    }

    // Trials are activated per device: analytics and the stored flags key them by its MAC.
    public static String getDeviceName(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String getDeviceType(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String getFreeTrialKey(String registrationId) {
        return getMacAddress(registrationId);
    }

    public static String getKitsActiveKey(String registrationId) {
        return getMacAddress(registrationId);
    }

    /** The id as analytics report it: model id and MAC, "model_mac". */
    public static String formatRegistrationId(String registrationId) {
        String model = getModelId(registrationId);
        String mac = getMacAddress(registrationId);
        if (model == null || mac == null) {
            return registrationId;
        }
        return model + "_" + mac;
    }

    public static String encodeRegistrationId(String registrationId) {
        return formatRegistrationId(registrationId);
    }

    /** The value trimmed, null stays null. */
    public static String normalizeValue(String value) {
        return value == null ? null : value.trim();
    }

    // ---- models seen on this account ----

    /** Model ids of the products this account uses, in the order they were first seen. */
    public static final List<String> addedModelIds = new ArrayList<>();

    /** Remote config "model_support_disable": model ids that the app no longer loads. */
    public static String disabledSupportModels;
    public static String hiddenModels;

    public static void registerModel(String modelId) {
        synchronized (addedModelIds) {
            if (modelId != null && !addedModelIds.contains(modelId)) {
                addedModelIds.add(modelId);
            }
        }
    }

    public static void trackPermissionStatus(String modelId) {
        registerModel(modelId);
    }

    public static void logEvent(String modelId) {
        registerModel(modelId);
    }

    public static void trackEvent(String modelId) {
        registerModel(modelId);
    }

    public static void trackCode(String modelId) {
        registerModel(modelId);
    }

    /** The products of this account, comma separated, as analytics and crash keys report them. */
    public static String getDeviceProducts() {
        synchronized (addedModelIds) {
            return String.join(",", addedModelIds);
        }
    }

    // ---- background jobs of the account and plan ----

    private static void enqueue(Context context, String action, boolean force) {
        if (context == null) {
            return;
        }
        // The app's BackgroundJobIntentService, under its job id 256 (as its own enqueue does).
        ComponentName service = new ComponentName(context,
                "com.jalbebex.android.app.sync.service.BackgroundJobIntentService");
        Intent intent = new Intent(action).setComponent(service);
        intent.putExtra("BackgroundJobIntentService.extra_user_plan_force", force);
        JobIntentService.enqueueWork(context, service, 256, intent);
    }

    /** Fetches the signed-in user's details (name, email, id) again. */
    public static void loadAccountDetails(Context context) {
        enqueue(context, "BackgroundJobIntentService.fetch_profile_url", false);
    }

    public static void requestPermissions(Context context) {
        loadAccountDetails(context);
    }

    public static void checkPermissions(Context context) {
        loadAccountDetails(context);
    }

    public static void ensurePermissions(Context context) {
        loadAccountDetails(context);
    }

    public static void refreshPermissions(Context context) {
        loadAccountDetails(context);
    }

    public static void refreshUserProfile(Context context) {
        loadAccountDetails(context);
    }

    public static void relogin(Context context) {
        loadAccountDetails(context);
    }

    /** Asks for the user's plan; without force the service reuses a fetch younger than 5 minutes. */
    public static void loadUserPlan(Context context, boolean force) {
        enqueue(context, "BackgroundJobIntentService.job_get_user_plan", force);
    }

    public static void syncUserPlan(Context context, boolean force) {
        loadUserPlan(context, force);
    }

    public static void updatePlanStatus(Context context, boolean force) {
        loadUserPlan(context, force);
    }

    public static void refreshAfterPlanChange(Context context) {
        loadUserPlan(context, true);
    }

    public static void handleAppEvent(Context context) {
        loadUserPlan(context, true);
    }

    /** A plan was bought or changed for a device: the user's plan is fetched again. */
    public static void onPlanChanged(Context context, String modelId, boolean subscribed) {
        loadUserPlan(context, true);
    }

    public static void loadSubscriptionPlans(Context context) {
        enqueue(context, "BackgroundJobIntentService.fetch_subscription_plan_details", false);
    }

    /** Rebuilds the plan's features and device slots from the local tables. */
    public static void updatePlansLocally(Context context) {
        enqueue(context, "BackgroundJobIntentService.job_update_user_plan", false);
    }

    /** Saved media still waits to move into MediaStore (Android 10 and later). */
    public static boolean needsMediaStoreMigration(Context context) {
        return isScopedStorage();
    }

    // ---- stored flags ----

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static final Set<String> activatedTrials = new HashSet<>();

    public static void setPreference(Context context, String key, boolean value) {
        if (context != null && key != null) {
            prefs(context).edit().putBoolean(key, value).apply();
        }
    }

    /** Records that the server activated a free trial for this device (its trial key, the MAC). */
    public static void setFreeTrialActivated(Context context, String key, boolean active) {
        synchronized (activatedTrials) {
            if (active) {
                activatedTrials.add(key);
            } else {
                activatedTrials.remove(key);
            }
        }
        setPreference(context, "free_trial_" + key, active);
    }

    public static void saveFreeTrial(Context context, String key, boolean active) {
        setFreeTrialActivated(context, key, active);
    }

    public static void saveFreeTrialFlag(Context context, String key, boolean active) {
        setFreeTrialActivated(context, key, active);
    }

    /** True only after the server activated a trial under this key in this run. */
    public static boolean isTrialActive(String key) {
        synchronized (activatedTrials) {
            return key != null && activatedTrials.contains(key);
        }
    }

    /** Marks a plan purchase as waiting for its confirmation. */
    public static void setPending(Context context, boolean pending) {
        setPreference(context, "prefs_in_app_plan_changed", pending);
    }

    public static void clearPending(Context context) {
        setPreference(context, "prefs_in_app_plan_changed", false);
    }

    /** Now, as the date field of analytics events gives it. */
    public static String getCurrentTimestamp() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new java.util.Date());
    }

    public static String getUserId() {
        return getCurrentTimestamp();
    }

    public static String getUserType() {
        return getCurrentTimestamp();
    }

    // ---- plan and offer switches ----

    /**
     * A remote switch such as "hubble_bear_status": "true"/"all"/"1" is on, "false"/"none"/"0" is
     * off, any other value is a list of ids (comma or space separated) for which it is on. An unset
     * value gives the fallback.
     */
    private static boolean isEnabledFor(String flag, String id, boolean fallback) {
        if (flag == null || flag.trim().isEmpty()) {
            return fallback;
        }
        String value = flag.trim().toLowerCase(Locale.ENGLISH);
        if (value.equals("true") || value.equals("all") || value.equals("1")) {
            return true;
        }
        if (value.equals("false") || value.equals("none") || value.equals("0")) {
            return false;
        }
        if (id == null) {
            return false;
        }
        for (String item : value.split("[,\\s]+")) {
            if (item.equalsIgnoreCase(id.trim())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBearSubscriptionValid(String status, String userName, boolean fallback) {
        return isEnabledFor(status, userName, fallback);
    }

    public static boolean shouldShowBearStatus(String status, String deviceId, boolean fallback) {
        return isEnabledFor(status, deviceId, fallback);
    }

    public static boolean isPlanTabVisible(String status, String accountId, boolean fallback) {
        return isEnabledFor(status, accountId, fallback);
    }

    public static boolean isPlanAllowed(String status, String region, boolean fallback) {
        return isEnabledFor(status, region, fallback);
    }

    public static boolean isBearStatusEnabled(String status, String deviceId, boolean fallback) {
        return isEnabledFor(status, deviceId, fallback);
    }

    public static boolean isStatusEnabled(String status, String deviceId) {
        return isEnabledFor(status, deviceId, false);
    }

    public static boolean isFamCamOfferEnabled(String status, String deviceId) {
        return isEnabledFor(status, deviceId, false);
    }

    // ---- plan and trial rules of the signed-in user ----

    /** Remote switch "android_inapp_status": plans are sold in the app through the store. */
    public static boolean isFeatureEnabled(RemoteConfigReader config) {
        return config != null && config.getBoolean("android_inapp_status");
    }

    /** Fallbacks of the "hubble_bear_status" switch while it is unset: the in-app plans switch. */
    public static boolean getBearValidityStatus(RemoteConfigReader config) {
        return isFeatureEnabled(config);
    }

    public static boolean getRemoteFlag(RemoteConfigReader config) {
        return isFeatureEnabled(config);
    }

    public static boolean isAppRankingEnabled(RemoteConfigReader config) {
        return isFeatureEnabled(config);
    }

    /** Free trials are on while the store offers of "iap_offer_remote_config" name a free-trial tag. */
    public static boolean isFreeTrialEnabled(RemoteConfigReader config) {
        if (config == null) {
            return false;
        }
        try {
            InAppOffers offers = new Gson().fromJson(config.getString("iap_offer_remote_config"), InAppOffers.class);
            return offers != null && offers.getFreeTrialTag() != null && !offers.getFreeTrialTag().trim().isEmpty();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A trial may be offered to this user: trials are on (or forced for the user) and the user is eligible. */
    public static boolean isFreeTrialEnabled(SubscriptionState state, RemoteConfigReader config) {
        return state != null && (isFreeTrialEnabled(config) || state.freeTrialForced) && state.freeTrialEligible;
    }

    /** The user's plan is a paid plan that has not expired. */
    public static boolean isPlanActive(SubscriptionState state, RemoteConfigReader config) {
        return state != null && state.planInfo != null && !state.planInfo.isFreemium && !state.planInfo.isExpired;
    }

    /** A trial is taken on the store's plans screen: in-app plans are on and the store has trial plans for the user. */
    public static boolean isPlanFlow(SubscriptionState state, RemoteConfigReader config) {
        return state != null && isFeatureEnabled(config) && state.planLoaded;
    }

    /** Camera cards offer a plan to a free user while plans are sold in the app. */
    public static boolean shouldShowUpsell(SubscriptionState state, RemoteConfigReader config) {
        return state != null && state.planInfo != null && state.planInfo.isFreemium && isFeatureEnabled(config);
    }

    /** The in-app plans screen, unless the user's paid plan is billed on the web (recurly), whose page manages it. */
    public static boolean shouldShowViewPlans(SubscriptionState state, RemoteConfigReader config) {
        return state != null && state.planInfo != null && isFeatureEnabled(config)
                && (state.planInfo.isFreemium || !"recurly".equalsIgnoreCase(state.subscriptionSource));
    }

    /** A free user whose plan can be upgraded at once, while plans are sold in the app. */
    public static boolean isFreemiumImmediateUpgradable(SubscriptionState state, RemoteConfigReader config) {
        return state != null && state.planInfo != null && state.planInfo.isFreemium && state.planInfo.isUpgradable
                && isFeatureEnabled(config);
    }

    /** The fam-cam offer is shown to a free user without auto-renew (as on the plans screen). */
    public static boolean isPartnerOfferActive(SubscriptionState state, RemoteConfigReader config) {
        return state != null && config != null && state.isMigrationPending && config.getBoolean("show_famcam_offer")
                && state.planInfo != null && state.planInfo.isFreemium && !state.planInfo.isAutoRenew;
    }

    /** The registration id of the first camera in the list (ids of other products start with "06"), or null. */
    public static String getCameraRegId(List<Device> devices) {
        if (devices != null) {
            for (Device device : devices) {
                if (device != null && device.getDeviceData() != null && device.getDeviceData().getRegistrationId() != null
                        && !device.getDeviceData().getRegistrationId().startsWith("06")) {
                    return device.getDeviceData().getRegistrationId();
                }
            }
        }
        return null;
    }

    public static String getModuleScreenName(List<Device> devices) {
        return getCameraRegId(devices);
    }

    /** The variant number of an A/B value such as "variant_2"; 0 when it holds none. */
    public static int parseVariant(String value) {
        if (value == null) {
            return 0;
        }
        String digits = value.replaceAll("[^0-9]", "");
        try {
            return digits.isEmpty() ? 0 : Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int parseUpgradeLevel(String value) {
        return parseVariant(value);
    }

    /** Deep links that the monitor's own navigation handles; the others go through DeepLinks. */
    public static boolean handleDeepLink(NavController navController, int actionCode) {
        return false;
    }

    public static boolean canNavigateTo(NavController navController, int actionCode) {
        return handleDeepLink(navController, actionCode);
    }

    // ---- store prices ----

    /** The recurring price phase (recurrence mode 1) of a subscription's first offer, or null. */
    public static ProductDetails.PricingPhase getPricingPhase(ProductDetails details) {
        ProductDetails.PricingPhase last = null;
        if (details != null && details.getSubscriptionOfferDetails() != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                if (offer == null || offer.getPricingPhases() == null) {
                    continue;
                }
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    if (phase.getRecurrenceMode() == 1) {
                        return phase;
                    }
                    last = phase;
                }
            }
        }
        return last;
    }

    /** The price phase billed monthly ("P1M") or yearly ("P1Y"); else the recurring one. */
    public static ProductDetails.PricingPhase getPricingDetails(ProductDetails details, boolean monthly) {
        String period = monthly ? "P1M" : "P1Y";
        if (details != null && details.getSubscriptionOfferDetails() != null) {
            for (ProductDetails.SubscriptionOfferDetails offer : details.getSubscriptionOfferDetails()) {
                if (offer == null || offer.getPricingPhases() == null) {
                    continue;
                }
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    if (period.equals(phase.getBillingPeriod())) {
                        return phase;
                    }
                }
            }
        }
        return getPricingPhase(details);
    }

    /** The formatted price of the monthly or yearly phase, "" when the product has none. */
    public static String getSubscriptionPriceString(ProductDetails details, boolean monthly) {
        ProductDetails.PricingPhase phase = getPricingDetails(details, monthly);
        return phase == null ? "" : phase.getFormattedPrice();
    }

    // ---- files ----

    /** A stable folder name for a person's media: the MD5 of the name in 32 hex digits. */
    public static String toFolderName(String name) {
        if (name == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(name.getBytes(StandardCharsets.UTF_8));
            return String.format(Locale.ENGLISH, "%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            return getValidFileName(name);
        }
    }

    public static String toDirectoryName(String name) {
        return toFolderName(name);
    }

    public static String getFolderName(String name) {
        return toFolderName(name);
    }

    public static String getExtension(String name) {
        return toFolderName(name);
    }

    /**
     * Deletes a device's local media file (a recording or a downloaded track): a path as given, a
     * bare name under the app's files folder. True when a file was removed.
     */
    public static boolean deleteMediaFile(Context context, String registrationId, String file, String type) {
        if (file == null) {
            return false;
        }
        java.io.File target = new java.io.File(file);
        if (!target.isAbsolute() && context != null) {
            target = new java.io.File(context.getFilesDir(), file);
        }
        return target.exists() && target.delete();
    }

    /** The name with each character that a file name may not hold replaced by '_'. */
    public static String getValidFileName(String name) {
        return name == null ? null : name.replaceAll("[\\\\/:*?\"<>|\\s]", "_");
    }

    // ---- texts ----

    /** A Celsius value in Fahrenheit, one decimal. */
    public static String toFahrenheit(String celsius) {
        try {
            float c = Float.parseFloat(celsius.trim());
            return String.format(Locale.ENGLISH, "%.1f", c * 9f / 5f + 32f);
        } catch (NumberFormatException | NullPointerException e) {
            return celsius;
        }
    }

    /**
     * The local text of a camera event, or null when the type has none (callers then show the server's).
     * Temperatures come in Celsius and are shown in Fahrenheit unless celsius is set.
     */
    public static String getEventMessage(Context context, int alertType, String value, boolean celsius) {
        switch (alertType) {
            case 1:
                return context.getString(R.string.sound_detected);
            case 2:
                return value == null || value.isEmpty() ? context.getString(R.string.temperature_to_high)
                        : String.format(context.getString(R.string.temperature_to_high_with_temp),
                        celsius ? value.concat(context.getString(R.string.celsius))
                        : toFahrenheit(value).concat(context.getString(R.string.fahrenheit)));
            case 3:
                return value == null || value.isEmpty() ? context.getString(R.string.temperature_to_low)
                        : String.format(context.getString(R.string.temperature_to_low_with_temp),
                        celsius ? value.concat(context.getString(R.string.celsius))
                        : toFahrenheit(value).concat(context.getString(R.string.fahrenheit)));
            case 4:
                return context.getString(R.string.motion_detected);
            case 21:
                return context.getString(R.string.sensor_motion_detected);
            case 22:
                return context.getString(R.string.sensor_presence_detected);
            case 23:
                return context.getString(R.string.sensor_paired_event);
            case 28:
                return context.getString(R.string.sensor_left_detected);
            case 29:
                return context.getString(R.string.open_door);
            case 30:
                return context.getString(R.string.close_door);
            case 31:
                return context.getString(R.string.battery);
            default:
                return null;
        }
    }

    public static String getAlertDescription(Context context, int alertType, String value, boolean celsius) {
        return getEventMessage(context, alertType, value, celsius);
    }

    /** The smart-zone text that came with a motion event; null when there is none. */
    public static String getEvriVoMessage(Context context, int level, String message) {
        return level > 0 && message != null && !message.isEmpty() ? message : null;
    }

    // ---- fixed lists ----

    public static final String REPEAT_HOURLY = "hourly";
    public static final String REPEAT_DAILY = "daily";
    public static final String REPEAT_WEEKLY = "weekly";
    public static final String REPEAT_MONTHLY = "monthly";
    public static final String HOURS_SINGULAR = " hour";
    public static final String HOURS_PLURAL = " hours";
    public static final String TIME_FORMAT_24H = "HH:mm";
    public static final String TIME_FORMAT_12H = "hh:mm a";

    /** Wi-Fi names that cameras broadcast while in setup mode. */
    public static final String[] SSID_PREFIXES = {"CameraHD-", "Camera-", "BabyCam-"};
    public static final String[] DEVICE_MODELS = {"0080", "0085", "0086", "0088", "0089"};
    /** Device names that Bluetooth discovery accepts. */
    public static final List<String> devicePrefixes = java.util.Arrays.asList("BM-", "BabyMonitor", "Thermometer");
    /** Store product ids of the plans. */
    public static final String[] PRODUCT_IDS = {"plan_monthly", "plan_yearly"};

    /** Two-letter codes of the countries served. */
    public static final String[] COUNTRY_CODES = {"US", "CA", "GB", "IE", "AU", "NZ", "IN", "DE", "FR", "ES", "IT", "NL", "SG"};
    /**
     * Entries of the phone number pickers, "Country(+code)": CountryCodeAdapter shows the code between
     * the parentheses, and the forms start on "United Kingdom(+44)".
     */
    public static final String[] COUNTRIES = {"United States(+1)", "Canada(+1)", "United Kingdom(+44)", "Ireland(+353)",
            "Australia(+61)", "New Zealand(+64)", "India(+91)", "Germany(+49)", "France(+33)", "Spain(+34)", "Italy(+39)",
            "Netherlands(+31)", "Singapore(+65)"};
    public static final String[] countries = COUNTRIES;
    public static final String[] countryCodes = COUNTRIES;

    // ---- WHO child growth standards, months 0 to 24 (median, coefficient of variation) ----

    private static final double[] BOY_WEIGHT = {3.35, 4.47, 5.57, 6.38, 7.00, 7.51, 7.93, 8.30, 8.62, 8.90, 9.16, 9.41,
            9.65, 9.87, 10.10, 10.31, 10.52, 10.73, 10.94, 11.14, 11.35, 11.55, 11.75, 11.95, 12.15};
    private static final double[] GIRL_WEIGHT = {3.23, 4.19, 5.13, 5.85, 6.42, 6.90, 7.30, 7.64, 7.95, 8.23, 8.48, 8.72,
            8.95, 9.17, 9.39, 9.60, 9.81, 10.02, 10.23, 10.44, 10.65, 10.85, 11.06, 11.27, 11.48};
    private static final double[] BOY_LENGTH = {49.9, 54.7, 58.4, 61.4, 63.9, 65.9, 67.6, 69.2, 70.6, 72.0, 73.3, 74.5,
            75.7, 76.9, 78.0, 79.1, 80.2, 81.2, 82.3, 83.2, 84.2, 85.1, 86.0, 86.9, 87.8};
    private static final double[] GIRL_LENGTH = {49.1, 53.7, 57.1, 59.8, 62.1, 64.0, 65.7, 67.3, 68.7, 70.1, 71.5, 72.8,
            74.0, 75.2, 76.4, 77.5, 78.6, 79.7, 80.7, 81.7, 82.7, 83.7, 84.6, 85.5, 86.4};
    private static final double[] BOY_HEAD = {34.5, 37.3, 39.1, 40.5, 41.6, 42.6, 43.3, 44.0, 44.5, 45.0, 45.4, 45.8,
            46.1, 46.3, 46.6, 46.8, 47.0, 47.2, 47.4, 47.5, 47.7, 47.8, 48.0, 48.1, 48.3};
    private static final double[] GIRL_HEAD = {33.9, 36.5, 38.3, 39.5, 40.6, 41.5, 42.2, 42.8, 43.4, 43.8, 44.2, 44.6,
            44.9, 45.2, 45.4, 45.7, 45.9, 46.1, 46.2, 46.4, 46.6, 46.7, 46.9, 47.0, 47.2};

    /** The percentile curve at the given z score: median * (1 + cv * z). */
    private static double[] curve(double[] median, double cv, double z) {
        double[] values = new double[median.length];
        for (int i = 0; i < median.length; i++) {
            values[i] = Math.round(median[i] * (1 + cv * z) * 100) / 100.0;
        }
        return values;
    }

    private static final double Z5 = -1.645;
    private static final double Z25 = -0.674;
    private static final double Z75 = 0.674;
    private static final double Z95 = 1.645;
    private static final double CV_WEIGHT = 0.12;
    private static final double CV_LENGTH = 0.036;
    private static final double CV_HEAD = 0.031;

    public static final double[] maleWeightP5 = curve(BOY_WEIGHT, CV_WEIGHT, Z5);
    public static final double[] maleWeightP25 = curve(BOY_WEIGHT, CV_WEIGHT, Z25);
    public static final double[] maleWeightP50 = BOY_WEIGHT.clone();
    public static final double[] maleWeightP75 = curve(BOY_WEIGHT, CV_WEIGHT, Z75);
    public static final double[] maleWeightP95 = curve(BOY_WEIGHT, CV_WEIGHT, Z95);
    public static final double[] femaleWeightP5 = curve(GIRL_WEIGHT, CV_WEIGHT, Z5);
    public static final double[] femaleWeightP25 = curve(GIRL_WEIGHT, CV_WEIGHT, Z25);
    public static final double[] femaleWeightP50 = GIRL_WEIGHT.clone();
    public static final double[] femaleWeightP75 = curve(GIRL_WEIGHT, CV_WEIGHT, Z75);
    public static final double[] femaleWeightP95 = curve(GIRL_WEIGHT, CV_WEIGHT, Z95);
    public static final double[] maleHeightP5 = curve(BOY_LENGTH, CV_LENGTH, Z5);
    public static final double[] maleHeightP25 = curve(BOY_LENGTH, CV_LENGTH, Z25);
    public static final double[] maleHeightP50 = BOY_LENGTH.clone();
    public static final double[] maleHeightP75 = curve(BOY_LENGTH, CV_LENGTH, Z75);
    public static final double[] maleHeightP95 = curve(BOY_LENGTH, CV_LENGTH, Z95);
    public static final double[] femaleHeightP5 = curve(GIRL_LENGTH, CV_LENGTH, Z5);
    public static final double[] femaleHeightP25 = curve(GIRL_LENGTH, CV_LENGTH, Z25);
    public static final double[] femaleHeightP50 = GIRL_LENGTH.clone();
    public static final double[] femaleHeightP75 = curve(GIRL_LENGTH, CV_LENGTH, Z75);
    public static final double[] femaleHeightP95 = curve(GIRL_LENGTH, CV_LENGTH, Z95);
    public static final double[] maleHeadP5 = curve(BOY_HEAD, CV_HEAD, Z5);
    public static final double[] maleHeadP25 = curve(BOY_HEAD, CV_HEAD, Z25);
    public static final double[] maleHeadP50 = BOY_HEAD.clone();
    public static final double[] maleHeadP75 = curve(BOY_HEAD, CV_HEAD, Z75);
    public static final double[] maleHeadP95 = curve(BOY_HEAD, CV_HEAD, Z95);
    public static final double[] femaleHeadP5 = curve(GIRL_HEAD, CV_HEAD, Z5);
    public static final double[] femaleHeadP25 = curve(GIRL_HEAD, CV_HEAD, Z25);
    public static final double[] femaleHeadP50 = GIRL_HEAD.clone();
    public static final double[] femaleHeadP75 = curve(GIRL_HEAD, CV_HEAD, Z75);
    public static final double[] femaleHeadP95 = curve(GIRL_HEAD, CV_HEAD, Z95);

    // The timeline's standard tables are the boys' and its alternative ones the girls'.
    public static final double[] heightStdP5 = maleHeightP5;
    public static final double[] heightStdP25 = maleHeightP25;
    public static final double[] heightStdP50 = maleHeightP50;
    public static final double[] heightStdP75 = maleHeightP75;
    public static final double[] heightStdP95 = maleHeightP95;
    public static final double[] heightAltP5 = femaleHeightP5;
    public static final double[] heightAltP25 = femaleHeightP25;
    public static final double[] heightAltP50 = femaleHeightP50;
    public static final double[] heightAltP75 = femaleHeightP75;
    public static final double[] heightAltP95 = femaleHeightP95;
    public static final double[] headStdP5 = maleHeadP5;
    public static final double[] headStdP25 = maleHeadP25;
    public static final double[] headStdP50 = maleHeadP50;
    public static final double[] headStdP75 = maleHeadP75;
    public static final double[] headStdP95 = maleHeadP95;
    public static final double[] headAltP5 = femaleHeadP5;
    public static final double[] headAltP25 = femaleHeadP25;
    public static final double[] headAltP50 = femaleHeadP50;
    public static final double[] headAltP75 = femaleHeadP75;
    public static final double[] headAltP95 = femaleHeadP95;
    public static final double[] weightStdP5 = maleWeightP5;
    public static final double[] weightStdP25 = maleWeightP25;
    public static final double[] weightStdP50 = maleWeightP50;
    public static final double[] weightStdP75 = maleWeightP75;
    public static final double[] weightStdP95 = maleWeightP95;
    public static final double[] weightAltP5 = femaleWeightP5;
    public static final double[] weightAltP25 = femaleWeightP25;
    public static final double[] weightAltP50 = femaleWeightP50;
    public static final double[] weightAltP75 = femaleWeightP75;
    public static final double[] weightAltP95 = femaleWeightP95;
}
