/*
 * Flattens a SubscriptionPlanDetails from the server into a Room row keyed by id, turning its
 * entitlement array into plain columns: device limit, cloud storage days and feature flags. The
 * converting constructor does the work. It copies the scalar fields and walks the entitlements,
 * matching each capability name while ignoring case. It then stores the entitlement and parameter
 * arrays as Gson JSON strings, so the raw data survives in two text columns. Room can use the
 * no-argument constructor and setters to rebuild a row, and the getters expose the derived values.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetails.SubPlanEntitlements;
import com.jalbebex.sdk.model.vo.response.subs.SubscriptionPlanDetails.SubPlanParameter;

@Entity(primaryKeys = {"id"})
public class SubscriptionPlanInfo {
    // Capability names compared with equalsIgnoreCase, so "cloud_storage" matches too; MONTH and
    // WEEK are the cloud storage units that get converted to days.
    private static final String MAX_DEVICES = "MAX_DEVICES";
    private static final String CLOUD_STORAGE = "CLOUD_STORAGE";
    private static final String VIDEO_ANALYTICS = "VIDEO_ANALYTICS";
    private static final String SMART_ZONE = "SMART_ZONE";
    private static final String MONTH = "MONTH";
    private static final String WEEK = "WEEK";
    private static final String CAMERA_SHARING = "CAMERA_SHARING";

    @ColumnInfo(name = "id")
    @NonNull
    private String mId;

    @ColumnInfo(name = "plan_label")
    private String mPlanLabel;

    // Stays 0 when there is no MAX_DEVICES entitlement or when that entitlement is not shown.
    @ColumnInfo(name = "max_devices")
    private int mMaxDevices = 0;

    // Cloud storage length in days, taken from the CLOUD_STORAGE entitlement; 0 when none is
    // present.
    @ColumnInfo(name = "cloud_storage")
    private int mCloudStorage = 0;

    @ColumnInfo(name = "video_analytics")
    private boolean mIsVideoAnalytics = false;

    // Set from the SMART_ZONE entitlement's show flag and stored in the "smart_zone" column.
    @ColumnInfo(name = "smart_zone")
    private boolean mIsEvriVo = false;

    @ColumnInfo(name = "camera_sharing")
    private boolean mIsCameraSharingSupport = false;

    // The show flag of CLOUD_STORAGE, kept apart from mCloudStorage, which is set from the
    // limitation even when this flag is false.
    @ColumnInfo(name = "cloud_storage_capability")
    private boolean mIsCloudStorage;

    @ColumnInfo(name = "plan_id")
    private String mPlanId;

    @ColumnInfo(name = "price_cents")
    private int mSubPlanPriceCents;

    @ColumnInfo(name = "currency_unit")
    private String mSubPlanPriceUnit;

    @ColumnInfo(name = "renewal_period_month")
    private int mSubRenewalPeriodMonth;

    @ColumnInfo(name = "plan_type")
    private String mSubPlanType;

    @ColumnInfo(name = "inclusive")
    private boolean mInclusive;


    @ColumnInfo(name = "googlePlanId")
    private String mGoogleInAppPlanId;

    // The full entitlement array as Gson JSON, including capabilities not matched below; null when
    // the array was null or empty.
    @ColumnInfo(name = "plan_entitlements")
    private String mPlanEntitlement;

    // The parameter array as Gson JSON, null when the array was null or empty; no column is
    // derived from it.
    @ColumnInfo(name = "plan_parameters")
    private String mPlanParameter;


    // Leaves every field at its default, including a null mId, so setId must be called before Room
    // stores the row.
    public SubscriptionPlanInfo() {
    }

    public int getCloudStorage() {
        return mCloudStorage;
    }

    public String getGoogleInAppPlanId() {
        return mGoogleInAppPlanId;
    }

    @NonNull
    public String getId() {
        return mId;
    }

    public int getMaxDevices() {
        return mMaxDevices;
    }

    public String getPlanEntitlement() {
        return mPlanEntitlement;
    }

    public String getPlanId() {
        return mPlanId;
    }

    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getPlanParameter() {
        return mPlanParameter;
    }

    public int getSubPlanPriceCents() {
        return mSubPlanPriceCents;
    }

    public String getSubPlanPriceUnit() {
        return mSubPlanPriceUnit;
    }

    public String getSubPlanType() {
        return mSubPlanType;
    }

    public int getSubRenewalPeriodMonth() {
        return mSubRenewalPeriodMonth;
    }

    public boolean isCameraSharingSupport() {
        return mIsCameraSharingSupport;
    }

    public boolean isInclusive() {
        return mInclusive;
    }

    public boolean isIsCloudStorage() {
        return mIsCloudStorage;
    }

    public boolean isIsEvriVo() {
        return mIsEvriVo;
    }

    public boolean isIsVideoAnalytics() {
        return mIsVideoAnalytics;
    }

    public void setCloudStorage(int cloudStorage) {
        mCloudStorage = cloudStorage;
    }

    public void setGoogleInAppPlanId(String googleInAppPlanId) {
        mGoogleInAppPlanId = googleInAppPlanId;
    }

    public void setId(@NonNull String id) {
        mId = id;
    }

    public void setInclusive(boolean inclusive) {
        mInclusive = inclusive;
    }

    public void setIsCameraSharingSupport(boolean isCameraSharingSupport) {
        mIsCameraSharingSupport = isCameraSharingSupport;
    }

    public void setIsCloudStorage(boolean isCloudStorage) {
        mIsCloudStorage = isCloudStorage;
    }

    public void setIsEvriVo(boolean isEvriVo) {
        mIsEvriVo = isEvriVo;
    }

    public void setIsVideoAnalytics(boolean isVideoAnalytics) {
        mIsVideoAnalytics = isVideoAnalytics;
    }

    public void setMaxDevices(int maxDevices) {
        mMaxDevices = maxDevices;
    }

    public void setPlanEntitlement(String planEntitlement) {
        mPlanEntitlement = planEntitlement;
    }

    public void setPlanId(String planId) {
        mPlanId = planId;
    }

    public void setPlanLabel(String planLabel) {
        mPlanLabel = planLabel;
    }

    public void setPlanParameter(String planParameter) {
        mPlanParameter = planParameter;
    }

    public void setSubPlanPriceCents(int subPlanPriceCents) {
        mSubPlanPriceCents = subPlanPriceCents;
    }

    public void setSubPlanPriceUnit(String subPlanPriceUnit) {
        mSubPlanPriceUnit = subPlanPriceUnit;
    }

    public void setSubPlanType(String subPlanType) {
        mSubPlanType = subPlanType;
    }

    public void setSubRenewalPeriodMonth(int subRenewalPeriodMonth) {
        mSubRenewalPeriodMonth = subRenewalPeriodMonth;
    }

    // Passing null returns an object with all defaults and a null id, the same state as the
    // no-argument constructor.
    public SubscriptionPlanInfo(SubscriptionPlanDetails subscriptionPlanDetails) {
        Gson gson = new Gson();
        if (subscriptionPlanDetails != null) {

            mId = subscriptionPlanDetails.getSubID();
            mPlanId = subscriptionPlanDetails.getSubPlanID();
            mSubPlanPriceCents = subscriptionPlanDetails.getSubPlanPriceCents();
            mSubPlanPriceUnit = subscriptionPlanDetails.getSubPlanPriceUnit();
            mSubRenewalPeriodMonth = subscriptionPlanDetails.getSubRenewalPeriodMonth();
            mSubPlanType = subscriptionPlanDetails.getSubPlanType();
            mInclusive = subscriptionPlanDetails.isInclusive();
            mPlanLabel = subscriptionPlanDetails.getPlanLabel();
            mGoogleInAppPlanId = subscriptionPlanDetails.getmGoogleInAppPlanId();
            SubPlanEntitlements[] subPlanEntitlements = subscriptionPlanDetails.getSubPlanEntitlements();
            // A null or empty array leaves every flag false, both counts 0 and mPlanEntitlement
            // null.
            if (subPlanEntitlements != null && subPlanEntitlements.length > 0) {
                // Each entry overwrites the field for its capability, so if a capability appears
                // twice the last entry wins.
                for (SubPlanEntitlements subPlanEntitlement : subPlanEntitlements) {
                    // The capability name is read with no null check, so an entitlement without a
                    // capability throws NullPointerException and stops the whole conversion.
                    if (subPlanEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase(VIDEO_ANALYTICS)) {
                        mIsVideoAnalytics = subPlanEntitlement.isSubPlanEntitlementShowCapability();
                    } else {
                        if (subPlanEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase(CLOUD_STORAGE)) {
                            mIsCloudStorage = subPlanEntitlement.isSubPlanEntitlementShowCapability();
                            // Truncated to int before the unit conversion, so 1.5 weeks becomes 1
                            // and then 7 days, not 10.
                            int limitation =
                                    (int) subPlanEntitlement.getSubPlanEntitlementLimitation();
                            // The unit is also read with no null check, so a CLOUD_STORAGE entry
                            // with no unit throws NullPointerException at the comparison below.
                            String unit = subPlanEntitlement.getSubPlanEntitlementUnit();
                            // cloud storage is kept in days
                            if (unit.equalsIgnoreCase(WEEK)) {
                                limitation = limitation * 7;
                            } else if (unit.equalsIgnoreCase(MONTH)) {
                                // A month counts as 30 days, so a limitation of 3 with unit MONTH
                                // stores 90; any unit other than WEEK or MONTH is kept unchanged.
                                limitation = limitation * 30;
                            }
                            // Set whatever the show flag is; only mIsCloudStorage records whether
                            // cloud storage is on.
                            mCloudStorage = limitation;
                        } else if (subPlanEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase(MAX_DEVICES)) {
                            // The limit counts only when the capability is shown, so a limitation
                            // of 4.0 shown gives 4, and not shown gives 0.
                            if (subPlanEntitlement.isSubPlanEntitlementShowCapability()) {
                                mMaxDevices = (int) subPlanEntitlement.getSubPlanEntitlementLimitation();
                            } else {
                                mMaxDevices = 0;
                            }

                        } else if (subPlanEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase(SMART_ZONE)) {
                            mIsEvriVo = subPlanEntitlement.isSubPlanEntitlementShowCapability();
                        } else if (subPlanEntitlement.getSubPlanEntitlementCapability().equalsIgnoreCase(CAMERA_SHARING)) {
                            mIsCameraSharingSupport = subPlanEntitlement.isSubPlanEntitlementShowCapability();
                        }
                    }
                }
                // The conversion runs after the loop and only when the array was non-empty, so
                // unmatched capabilities are kept here as well.
                mPlanEntitlement = gson.toJson(subPlanEntitlements, SubPlanEntitlements[].class);
            }
            SubPlanParameter[] subPlanParameters = subscriptionPlanDetails.getSubPlanParas();
            if (subPlanParameters != null && subPlanParameters.length > 0) {
                mPlanParameter = gson.toJson(subPlanParameters, SubPlanParameter[].class);
            }
        }
    }
}
