/*
 * Holds the in-memory account, session, device and subscription state, which screens read and
 * write directly through public fields. Several pairs of fields name one object: plan and
 * planInfo, planCounts and planHourCounts, planInfoMap and planById, planMigrationDetails and
 * planDetails. A write through either name shows through the other until one of them is
 * reassigned. The injected constructor builds a freemium default plan and empty collections.
 * setPlan, setRegion and setScheduleMode apply changes under their own rules, and reset clears the
 * per-device selection.
 */
package app.config;

import android.content.Context;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.response.UserSubscriptionPlanMigrationInfo;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.model.vo.response.account.PlanDetails;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import subscription.FamCamPricesData;
import subscription.InAppOffers;
import analytics.EventTracker;
import logging.AppLogger;
import com.iterable.iterableapi.IterableApi;

public class SubscriptionState {
    public String accountId;
    public String deviceSerial;
    public String deviceId;
    public String deviceModelId;
    public String planName;
    public String selectedRegion;
    public boolean isScheduleEnabled;
    /**
     * Read from the system's 24-hour setting in the constructor; reset sets it to true instead.
     */
    public boolean is24HourFormat;
    public boolean isDeviceReady;
    public boolean isPlanActive;
    public PlanInfo planInfo;
    /**
     * Sticky: setRegion only ever turns it on, while the constructor and reset turn it off.
     */
    public boolean isChanged;

    public String pendingPlan;
    public boolean isDirty;
    public FlagState flagState;
    public boolean isEnabled;
    public boolean isVisible;
    /**
     * Once a synced setScheduleMode call sets this, unsynced calls no longer change the schedule,
     * and no call here clears it.
     */
    public boolean isSynced;
    public boolean isBlocked;
    public int retryCount;
    public boolean isRefreshing;
    public int selectedIndex;
    public boolean isTimeOutExperiment = false;
    public boolean isPurchaseEnabled = false;

    public List<PlanDetails> planDetails = new ArrayList<>();
    public boolean isLoadingPlans = false;
    public boolean isPlansLoaded = false;
    public List<SubscriptionPlanInfo> subscriptionPlans = new ArrayList<>();
    public List<SubscriptionPlanInfo> pendingItems;
    public List<SubscriptionPlanInfo> completedItems;
    public boolean isTrial = false;
    public List<FamCamPricesData> subscriptionItems;
    /**
     * Created here so that planInfoMap below can share this same map.
     */
    public HashMap<String, SubscriptionPlanInfo> planById = new HashMap<>();
    public HashMap<String, DeviceModelCapability.DeviceModel> modelCapabilities;
    public String selectedDeviceName;
    public boolean isMigrationPending;
    public List<UserSubscriptionPlanMigrationInfo.UsersSubscriptionPlanInfo> migrationPlans;
    public InAppOffers subscriptionStatus;
    public String timeZoneId;
    public String currentPlan;
    /**
     * Looked up by getPlanCount, where a key that is absent reads as 0.
     */
    public HashMap<String, Integer> planHourCounts;
    public boolean planLoaded;

    // The same objects under the names other callers use (set in the constructor).
    public PlanInfo plan;
    /**
     * Set in the constructor to the same map as planHourCounts.
     */
    public HashMap<String, Integer> planCounts;
    /**
     * Initializers run in declaration order, so planById already holds its map here and both names
     * share it.
     */
    public HashMap<String, SubscriptionPlanInfo> planInfoMap = planById;
    /**
     * Shares the list of planDetails in the same way.
     */
    public List<PlanDetails> planMigrationDetails = planDetails;

    // Account and session.
    /** The user session id, the same value as deviceSerial: each sign-in sets both. */
    public String userId;
    public String uid;
    public String userKey;
    public String name;
    public String userEmail;
    public String email;
    public String accountEmail;
    public String authToken;
    public String accessToken;
    public String userToken;
    public String value;
    public String region;
    public String currency;
    public String homeName;
    public String registrationId;
    public String deviceModel;
    public String userPlan;
    public String userPreference;
    public String userSetting;
    public String state;
    public String storeName;
    public String subscriptionSource;
    public String flagKey;
    public String hintFlagsKey;
    public int dismissedVersion;
    public boolean isGuest;
    /** The session's isSharedDevice flag, stored at sign-in. */
    public boolean sharedDevice;
    public boolean isOwner;
    public boolean isActive;
    public boolean isDemoMode;
    public boolean inForeground;
    public boolean featureReady;

    // Account settings.
    public boolean eventsDisabled;

    // Plans, trials and offers.
    public PlanStatus planStatus = new PlanStatus();
    public SubscriptionInfo subscriptionInfo = new SubscriptionInfo();
    public Freemium freemium = new Freemium();
    public FreeTrialSettings freeTrialSettings = new FreeTrialSettings();
    public FreeTrialFeatures freeTrialFeatures = new FreeTrialFeatures();
    public List<SubscriptionPlanInfo> monthlyPlans;
    public List<SubscriptionPlanInfo> yearlyPlans;
    public List<SubscriptionPlanInfo> paidSubscriptionPlans = new ArrayList<>();
    public HashMap<String, DeviceModelCapability.DeviceModel> deviceModels;
    public List<FamCamPricesData> famCamPrices;
    public InAppOffers inAppOffers;
    public boolean cameraSharingSupported;
    public boolean sharingBannerEnabled;
    public boolean showFamCamPrices;
    public boolean purchaseEnabled;
    public boolean subscriptionPurchaseEnabled;
    public boolean freeTrialEnabled;
    public boolean freeTrialEligible;
    public boolean freeTrialForced;
    public boolean freeTrialPromoShown;
    public boolean isFreeTrialAllowed;
    public boolean isTrialEligible;
    public boolean offerEligibility;

    /** What the user's plan allows on the device list, as the plan sync's updateUserPlan fills it. */
    public static class PlanStatus {
        public boolean isPlanEnabled;
        public boolean isPaidUser;
        public boolean active;
        public boolean hasDailySummaryAccess;
        public int memberCount;
        public int count;
    }

    /** The plan facts that the free-trial dialog takes. */
    public static class SubscriptionInfo {
        public boolean plans;
        public int trialInfo;
    }

    public static class Freemium {
        public boolean available;
    }

    public static class FreeTrialSettings {
        public boolean enabled;
    }

    /** The features of the free-trial plan. */
    public static class FreeTrialFeatures {
        public boolean evriVo;
        public boolean videoAnalytics;
    }

    /**
     * An inner class, so each instance belongs to one SubscriptionState; isDefaultFlag starts true
     * and isEnabledFlag starts false.
     */
    public class FlagState {
        public boolean isEnabledFlag = false;
        public boolean isDefaultFlag = true;
        public boolean enabled;
    }

    /**
     * An inner class: its constructor also writes the planLoaded field of the owning state.
     */
    public class PlanInfo {
        public boolean isFreemium;
        public String planLabel;
        public String planType;
        public boolean isCancelled;
        public boolean isUpgradable;
        public boolean isAutoRenew;
        public boolean isExpired;
        public int planCount;
        public Device device;
        public String planKey;
        public String planId;
        public String planStatus;
        public String email;
        public int planHours;
        public int availableDeviceSlots;
        public boolean active;
        public boolean hasActivePlan;
        public boolean isSubscribed;
        public boolean eligible;
        public boolean promptPending;
        public boolean videoAnalytics;
        public boolean freeTrialEnabled;
        public boolean isFreeTrialActive;
        public boolean trialActive;
        public boolean trialFlagged;

        /**
         * Starts as the freemium plan, with the localized free-plan label and every status flag
         * false, and sets the owner's planLoaded back to false.
         */
        public PlanInfo(Context context) {
            planLabel = context.getResources().getString(R.string.free_plan);
            isFreemium = true;
            isExpired = false;
            isCancelled = false;
            isAutoRenew = false;
            isUpgradable = false;
            planLoaded = false;
        }
    }

    /**
     * The Context supplies the 24-hour setting and the default plan label. The plan and count
     * aliases are tied here, after the objects they point to exist.
     */
    @Inject
    public SubscriptionState(Context context) {
        is24HourFormat = DateFormat.is24HourFormat(context);
        isScheduleEnabled = true;
        pendingPlan = null;
        isDirty = false;
        planInfo = new PlanInfo(context);
        plan = planInfo;
        flagState = new FlagState();
        isEnabled = true;
        isVisible = true;
        isSynced = false;
        isChanged = false;
        isBlocked = false;
        retryCount = 0;
        currentPlan = null;
        planHourCounts = new HashMap<>();
        // The same map object, not a copy, so counts put through either name are shared.
        planCounts = planHourCounts;
        pendingItems = new ArrayList<>();
        completedItems = new ArrayList<>();
    }

    public String getPlanName() {
        if (planInfo.isFreemium)
            return "FREEMIUM".toLowerCase(Locale.ENGLISH);
        return planInfo.planLabel;
    }

    public int getPlanCount(String key) {
        // A null map or a missing key both give 0; otherwise the stored Integer is unboxed.
        if (null != planHourCounts && planHourCounts.containsKey(key)) {
            return planHourCounts.get(key);
        }
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    /** Devices can be shared while the plan supports camera sharing. */
    public boolean canShareDevices() {
        return cameraSharingSupported;
    }

    /**
     * Returns only the isPlanActive flag.
     */
    public boolean isOwnerOnline() {
        return isPlanActive;
    }

    /**
     * Clears the device, region and plan selection and the retry count. planInfo, the count map
     * and the account fields keep their values.
     */
    public void reset() {
        deviceId = null;
        deviceModelId = null;
        planName = null;
        isDirty = false;
        isScheduleEnabled = true;
        is24HourFormat = true;
        pendingPlan = null;
        selectedRegion = null;
        isChanged = false;
        timeZoneId = null;
        retryCount = 0;
        currentPlan = null;
    }

    public void setRegion(String region, boolean isChanged) {
        // Only a region that differs from the current one is stored; a null selection counts as
        // different, so the first call always stores.
        if (selectedRegion == null || !selectedRegion.equals(region)) {
            selectedRegion = region;
            // OR keeps an earlier change: a stored true stays true when false is passed, and false
            // becomes true when true is passed.
            this.isChanged = this.isChanged || isChanged;
        } else {
            return;
        }
    }

    public void setDevice(boolean isUpgradable, Device device) {
        // Writes into planInfo, which plan also names.
        planInfo.isUpgradable = isUpgradable;
        planInfo.device = device;
    }

    public void setScheduleMode(boolean isEnabled, boolean isSynced) {
        // A synced call always applies and marks the state synced. An unsynced call applies only
        // while no synced call has arrived yet, so it cannot overwrite a synced value.
        if (isSynced) {
            isScheduleEnabled = isEnabled;
            this.isSynced = isSynced;
        } else if (!this.isSynced) {
            SubscriptionState.this.isScheduleEnabled = isEnabled;
        }
    }

    public void setPlan(String planLabel, boolean isFreemium) {
        // Each plan is reported to EventTracker. Only paid plans also set planPurchased to true on
        // the Iterable user profile.
        if (isFreemium) {
            EventTracker.getInstance().trackPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
        } else {
            EventTracker.getInstance().trackPlan(planLabel);
            try {
                JSONObject object = new JSONObject();
                object.put("planPurchased", true);
                IterableApi.getInstance().updateUser(object);
            } catch (JSONException e) {
                // A JSONException is only logged, and the plan fields below are still set.
                AppLogger.logger.error(e.getMessage());
            }
        }
        // Label, type and id all take the same string, and isCancelled is cleared for every new
        // plan.
        planInfo.planLabel = planLabel;
        planInfo.isFreemium = isFreemium;
        planInfo.isCancelled = false;
        planInfo.planType = planLabel;
        // Callers pass the plan's id; the sync service and the promo's plan-apply read it as planId.
        planInfo.planId = planLabel;
    }

    @Override
    public String toString() {
        // Serializes the fields with Gson's default settings, using a new Gson for each call.
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
