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

/**
 * Mutable, field-level state for one device's subscription screen, shared by injection.
 */
public class SubscriptionState {
    public String accountId;
    public String deviceSerial;
    public String deviceId;
    public String deviceModelId;
    public String planName;
    public String selectedRegion;
    public boolean isScheduleEnabled;
    public boolean is24HourFormat;
    public boolean isDeviceReady;
    public boolean isPlanActive;
    public PlanInfo planInfo;
    public boolean isChanged;

    public String pendingPlan;
    public boolean isDirty;
    public FlagState flagState;
    public boolean isEnabled;
    public boolean isVisible;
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
    public HashMap<String, SubscriptionPlanInfo> planById = new HashMap<>();
    public HashMap<String, DeviceModelCapability.DeviceModel> modelCapabilities;
    public String selectedDeviceName;
    public boolean isMigrationPending;
    public List<UserSubscriptionPlanMigrationInfo.UsersSubscriptionPlanInfo> migrationPlans;
    public InAppOffers subscriptionStatus;
    public String timeZoneId;
    public String currentPlan;
    public HashMap<String, Integer> planHourCounts;
    public boolean planLoaded;

    public class FlagState {
        public boolean isEnabledFlag = false;
        public boolean isDefaultFlag = true;
    }

    /**
     * An inner class, so its constructor writes the outer planLoaded.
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

        public PlanInfo(Context context) {
            planLabel = context.getResources().getString(R.string.free_plan);
            isFreemium = true;
            isExpired = false;
            isCancelled = false;
            isAutoRenew = false;
            isUpgradable = false;
            // This is the outer field, so every new PlanInfo clears it.
            planLoaded = false;
        }
    }

    @Inject
    public SubscriptionState(Context context) {
        // Read from the system once here. reset() sets it to true, not back to this value.
        is24HourFormat = DateFormat.is24HourFormat(context);
        isScheduleEnabled = true;
        pendingPlan = null;
        isDirty = false;
        planInfo = new PlanInfo(context);
        flagState = new FlagState();
        isEnabled = true;
        isVisible = true;
        isSynced = false;
        isChanged = false;
        isBlocked = false;
        retryCount = 0;
        currentPlan = null;
        planHourCounts = new HashMap<>();
        pendingItems = new ArrayList<>();
        completedItems = new ArrayList<>();
    }

    public String getPlanName() {
        // Freemium plans report "freemium", not their label.
        if (planInfo.isFreemium)
            return "FREEMIUM".toLowerCase(Locale.ENGLISH);
        return planInfo.planLabel;
    }

    /**
     * Returns 0 for an unknown key or a null map.
     */
    public int getPlanCount(String key) {
        if (null != planHourCounts && planHourCounts.containsKey(key)) {
            return planHourCounts.get(key);
        }
        return 0;
    }

    public boolean isOwnerOnline() {
        return isPlanActive;
    }

    /**
     * Leaves planInfo, flagState and the plan lists untouched.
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

    /**
     * Setting the same region changes nothing. Once isChanged is true, it stays true until
     * reset().
     */
    public void setRegion(String region, boolean isChanged) {
        if (selectedRegion == null || !selectedRegion.equals(region)) {
            selectedRegion = region;
            this.isChanged = this.isChanged || isChanged;
        } else {
            return;
        }
    }

    public void setDevice(boolean isUpgradable, Device device) {
        planInfo.isUpgradable = isUpgradable;
        planInfo.device = device;
    }

    /**
     * A synced value always applies. An unsynced value applies only while no synced value has
     * arrived.
     */
    public void setScheduleMode(boolean isEnabled, boolean isSynced) {
        if (isSynced) {
            isScheduleEnabled = isEnabled;
            this.isSynced = isSynced;
        } else if (!this.isSynced) {
            SubscriptionState.this.isScheduleEnabled = isEnabled;
        }
    }

    public void setPlan(String planLabel, boolean isFreemium) {
        if (isFreemium) {
            // Freemium is tracked under the fixed name, not the label.
            EventTracker.getInstance().trackPlan("FREEMIUM".toLowerCase(Locale.ENGLISH));
        } else {
            EventTracker.getInstance().trackPlan(planLabel);
            try {
                JSONObject object = new JSONObject();
                object.put("planPurchased", true);
                IterableApi.getInstance().updateUser(object);
            } catch (JSONException e) {
                AppLogger.logger.error(e.getMessage());
            }
        }
        planInfo.planLabel = planLabel;
        planInfo.isFreemium = isFreemium;
        planInfo.isCancelled = true;
        planInfo.planType = planLabel;
    }

    /**
     * Serialises every public field, nested objects included.
     */
    @Override
    public String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
