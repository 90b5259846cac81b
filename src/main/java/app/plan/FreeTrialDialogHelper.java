/*
 * Chooses which promo or free-trial dialog to open for a device and passes device data to it in a
 * navigation Bundle. showFreeTrialDialog sorts the device by its freemium plan id, trial quota and
 * status, and the device and model trial flags, then opens one of three dialog destinations and
 * returns true if it navigated. isGlobalDialogDue and markGlobalDialogShown share one preference
 * key: the first compares the stored time with a remote-config wait in hours, the second stores
 * the current time.
 */
package app.plan;

import android.os.Bundle;

import androidx.navigation.NavController;

import app.config.RemoteConfigReader;
import app.databinding.DeviceTrialChecker;
import app.prefs.BackupPreferences;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class FreeTrialDialogHelper {

    /**
     * Matches case-insensitively anywhere in the id: "plan_freemium_m" becomes "PLAN_FREEMIUM_M"
     * and returns true; a null id counts as not freemium.
     */
    public static boolean isFreemium(String planID) {
        if (planID == null)
            return false;

        // A fixed locale keeps the match stable, since some locales upper-case the i in freemium
        // to a different letter and the contains check would then fail.
        return planID.toUpperCase(Locale.ENGLISH).contains("FREEMIUM");
    }

    /**
     * Returns false without navigating when navController is null or the plan id is not freemium;
     * deviceData must be non-null whenever navController is.
     */
    public static boolean showFreeTrialDialog(NavController navController, DeviceList.DeviceData deviceData,
                                              boolean isFreeTrailDialogToShow, boolean isBabyCamera,
                                              int promoImageCount,
                                              String name, long discount, String discountExpiryDate, boolean isFreeTrialEnabledforDevice, boolean isFreeTrialEnabledforModel) {
        if (navController != null) {
            if (!isFreeTrailDialogToShow || !isFreemium(deviceData.getPlanId())) {
                if (isFreemium(deviceData.getPlanId())) {

                    Bundle promoBundle = new Bundle();
                    promoBundle.putString("device_registration_id", deviceData.getRegistrationId());
                    promoBundle.putString("device_fw_version", deviceData.getFirmwareVersion());

                    promoBundle.putBoolean("is_free_plan_promotion", false);
                    promoBundle.putBoolean("is_baby_camera", isBabyCamera);
                    promoBundle.putString("source", name);
                    // Any promo image gives promotion type 9, none gives 10.
                    if (promoImageCount > 0) {
                        promoBundle.putInt("plan_promotion_type", 9);
                    } else {
                        promoBundle.putInt("plan_promotion_type", 10);
                    }
                    navController.navigate(R.id.subscription_promo_dialog, promoBundle);
                    return true;
                }
            } else {
                Bundle freeTrialBundle = new Bundle();
                // The trial offer needs quota left, a trial record that is absent or not reported
                // expired by DeviceTrialChecker, and the model flag on unless the device flag is
                // off; e.g. quota 1, no record and both flags true opens it.
                if (deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired")) && (!isFreeTrialEnabledforDevice || isFreeTrialEnabledforModel)) {
                    freeTrialBundle.putString("device_registration_id", deviceData.getRegistrationId());
                    freeTrialBundle.putBoolean("is_baby_camera", isBabyCamera);
                    freeTrialBundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());
                    freeTrialBundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                    freeTrialBundle.putString("source", name);
                    navController.navigate(R.id.free_trial_promo_dialog, freeTrialBundle);
                } else{
                    DeviceList.DeviceFreeTrial freeTrial = deviceData.getDeviceFreeTrial();
                    // Expired is matched ignoring case here; the device flag on with the model
                    // flag off also leads to the trial-over dialog, which carries the discount and
                    // its expiry date.
                    if ((freeTrial != null && freeTrial.getTStatus() != null && freeTrial.getTStatus().compareToIgnoreCase("expired") == 0) || (isFreeTrialEnabledforDevice && !isFreeTrialEnabledforModel)) {
                        freeTrialBundle.putString("device_registration_id", deviceData.getRegistrationId());
                        freeTrialBundle.putBoolean("is_baby_camera", isBabyCamera);
                        freeTrialBundle.putLong("discount", discount);
                        freeTrialBundle.putString("discount_expiry_date", discountExpiryDate);
                        navController.navigate(R.id.free_trial_over_dialog, freeTrialBundle);
                    } else {
                        freeTrialBundle.putString("device_registration_id", deviceData.getRegistrationId());
                        freeTrialBundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                        freeTrialBundle.putBoolean("is_baby_camera", isBabyCamera);
                        freeTrialBundle.putBoolean("is_free_plan_promotion", false);
                        freeTrialBundle.putInt("plan_promotion_type", 11);
                        freeTrialBundle.putString("source", name);
                        navController.navigate(R.id.subscription_promo_dialog, freeTrialBundle);
                    }
                }
                return true;
            }
        }
        return false;
    }

    public static boolean isGlobalDialogDue(BackupPreferences backupPreferences, RemoteConfigReader remoteConfigReader) {
        String tag = "free_trial_global_show_dialog";
        // A missing entry reads as 0, so the elapsed time is the whole epoch time and the dialog
        // counts as due.
        long lastFreetrialExpiryDialogShownTime = backupPreferences.prefs.getLong(tag, 0);
        long now = System.currentTimeMillis();

        long globalFreeTrialWaitTime = remoteConfigReader.getLong(tag);
        // Strictly greater: with a 24-hour wait, a dialog shown 10 hours ago is not due, one shown
        // 25 hours ago is.
        if ((now - lastFreetrialExpiryDialogShownTime) > TimeUnit.HOURS.toMillis(globalFreeTrialWaitTime)) {
            return true;
        }

        return false;
    }

    public static void markGlobalDialogShown(BackupPreferences backupPreferences) {
        long now = System.currentTimeMillis();

        backupPreferences.editor.delegate.putLong("free_trial_global_show_dialog", now);
        backupPreferences.editor.commit();

    }

    public static boolean listContainsIgnoreCase(String list, String searchString) {
        // Quotes and spaces are removed before the comma split, so a list of "Alpha", "beta"
        // yields Alpha and beta and a search for BETA matches; the search string itself is not
        // stripped, and a null list throws.
        String[] array = list.replaceAll("\"", "").replaceAll(" ", "").split(",");
        try {
            int i = 0;
            for (i = 0; i < array.length; i++) {
                if (array[i].compareToIgnoreCase(searchString) == 0) {
                    return true;
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return false;
    }
}
