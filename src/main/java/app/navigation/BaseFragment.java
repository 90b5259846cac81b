/*
 * Gives subclass fragments injected preference, remote-config, crash-key, analytics and
 * subscription objects, and decides whether a freemium device should get a free-trial or pro-tip
 * dialog. showProTipForDevice checks the subscription state, the device plan, a shared dialog
 * schedule and a per-prompt count and interval from remote config. When it opens a dialog, it
 * saves the new count and time in backup preferences and marks the shared schedule as shown, so
 * later calls see the tighter limits.
 */
package app.navigation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import analytics.AnalyticsEvents;

import app.config.CrashKeyReporter;
import app.config.PermissionUtils;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.databinding.DeviceTrialChecker;
import app.plan.FreeTrialDialogHelper;
import app.prefs.BackupPreferences;
import app.prefs.UserPreferences;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    @Inject
    public BackupPreferences mBackUpUserSharedPrefUtil;
    @Inject
    public RemoteConfigReader mHubbleRemoteConfigUtil;
    @Inject
    public UserPreferences userSharedPrefUtil;
    @Inject
    public CrashKeyReporter mHubbleCrashlytics;
    @Inject
    public AnalyticsEvents hubbleAnalyticsManager;
    @Inject
    public SubscriptionState mUserProperty;


    /**
     * Opens at most one dialog per call. Nothing happens when deviceinfo is null, the freemium
     * feature is unavailable or features are not ready.
     */
    public void showProTipForDevice(Device deviceinfo) {
        boolean proTipShown = false;
        if (deviceinfo != null && mUserProperty.freemium.available && mUserProperty.featureReady) {


            DeviceList.DeviceData deviceData = deviceinfo.getDeviceData();
            String planId = deviceData.getPlanId();
            if (FreeTrialDialogHelper.isFreemium(planId)) {
                boolean canShowPromo;
                if (FreeTrialDialogHelper.isGlobalDialogDue(mBackUpUserSharedPrefUtil, mHubbleRemoteConfigUtil)) {
                    // Both stored values default to zero, so on a first run only the remote limits
                    // decide. Example: limit 3 and interval 24: a count of 2 with the last show 25
                    // hours ago allows the promo, while a count of 3 blocks it.
                    int shownCount = mBackUpUserSharedPrefUtil.sharedPreferences.getInt("plan_promo_protip_shown_count", 0);
                    long shownTime = mBackUpUserSharedPrefUtil.sharedPreferences.getLong("plan_promo_protip_shown_time", 0L);
                    canShowPromo = shownCount < mHubbleRemoteConfigUtil.getLong("plan_promo_protip_num_count")
                            && System.currentTimeMillis() - shownTime
                            > TimeUnit.HOURS.toMillis(mHubbleRemoteConfigUtil.getLong("plan_promo_protip_interval"));
                } else {
                    canShowPromo = false;
                }
                if (canShowPromo) {
                    // The destinations must belong to the graph hosted in the bottom navigation
                    // container. requireActivity throws if the fragment is detached.
                    NavController navController = Navigation.findNavController(requireActivity(), R.id.monitorBottomNavFragment);
                    Bundle bundle = new Bundle();


                    // The free-trial dialog opens when quota remains and there is no trial or the
                    // trial is not in the "expired" status. It receives the registration id,
                    // firmware, baby-camera flag, a source tag and the days left.
                    if (deviceData.getFreeTrialQuota() > 0 && (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                        bundle.putString("device_registration_id", deviceData.getRegistrationId());
                        bundle.putString("device_fw_version", deviceData.getFirmwareVersion());
                        bundle.putBoolean("is_baby_camera", isBabyCamera(PermissionUtils.getModelFromRegistrationId(deviceData.getRegistrationId())));
                        bundle.putString("source", "share");
                        bundle.putInt("free_trial_days", deviceData.getFreeTrialDaysLeft());


                        navController.navigate(R.id.subscription_free_trial_dialog, bundle);
                        proTipShown = true;

                    } else if (deviceData.getDeviceFreeTrial() != null &&
                            (deviceData.getDeviceFreeTrial() == null || !DeviceTrialChecker.isTrialStatus(deviceData, "expired"))) {
                        // free trial not expired: nothing to show
                    } else {
                        //freemium
                        navController.navigate(R.id.subscription_pro_tip_dialog, bundle);
                        // This branch runs when the trial is expired, or when there is no trial
                        // and no quota. The pro-tip dialog gets an empty bundle. With no quota and
                        // a live trial, neither dialog opens and nothing is recorded.
                        proTipShown = true;

                    }

                    if (proTipShown) {
                        // The count is re-read and incremented, then count and time are committed
                        // separately. markGlobalDialogShown then updates the schedule that
                        // isGlobalDialogDue reads.
                        int shownCount = mBackUpUserSharedPrefUtil.sharedPreferences.getInt("plan_promo_protip_shown_count", 0) + 1;
                        mBackUpUserSharedPrefUtil.editor.delegate.putInt("plan_promo_protip_shown_count", shownCount);
                        mBackUpUserSharedPrefUtil.editor.commit();
                        long currentTimeMillis = System.currentTimeMillis();
                        mBackUpUserSharedPrefUtil.editor.delegate.putLong("plan_promo_protip_shown_time", currentTimeMillis);
                        mBackUpUserSharedPrefUtil.editor.commit();
                        FreeTrialDialogHelper.markGlobalDialogShown(mBackUpUserSharedPrefUtil);

                    }


                }

            }

        }
    }

    /**
     * Matching is by substring, so a model matches any part of the remote list text that contains
     * it. A null model or a null list gives false.
     */
    public boolean isBabyCamera(String model) {
        String babyModelList = mHubbleRemoteConfigUtil.getString("supported_baby_model_list");
        return (model != null && babyModelList != null && babyModelList.contains(model));
    }
}
