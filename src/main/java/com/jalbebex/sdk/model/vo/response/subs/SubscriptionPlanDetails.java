/*
 * Gson target for one subscription plan from the server, with its entitlements and parameters
 * arriving as nested arrays of the two static inner classes. SubscriptionPlanInfo reads it only
 * through its getters. From those it builds a Room row, turning entitlements into flags and limits
 * and writing both arrays back out as JSON strings. Several fields, among them id, plan id, price,
 * renewal period and parameters, have a getter but no setter, so only Gson fills them.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;


public class SubscriptionPlanDetails {
    @SerializedName("label")
    private String mPlanLabel;

    /**
     * Stays null when the response has no "plan_entitlements" key; SubscriptionPlanInfo then
     * derives no flags or limits from it.
     */
    @SerializedName("plan_entitlements")
    private SubPlanEntitlements[] mSubPlanEntitlements;

    @SerializedName("created_at")
    private String mSubCreatedAt;

    @SerializedName("id")
    @NonNull
    private String mId;

    @SerializedName("plan_parameters")
    private SubPlanParameter[] mSubPlanParas;

    @SerializedName("plan_id")
    private String mPlanId;

    /**
     * The price is a whole number of cents, so 499 with a currency_unit means 4.99 in that
     * currency; there is no fractional part.
     */
    @SerializedName("price_cents")
    private int mSubPlanPriceCents;

    @SerializedName("updated_at")
    private String mSubUpdatedAt;

    @SerializedName("currency_unit")
    private String mSubPlanPriceUnit;

    /**
     * The renewal period in months, 0 when the key is absent.
     */
    @SerializedName("renewal_period_month")
    private int mSubRenewalPeriodMonth;

    @SerializedName("plan_type")
    private String mSubPlanType;


    @SerializedName("inclusive")
    private boolean mInclusive;

    /**
     * Kept apart from mPlanId, which holds the server's own "plan_id".
     */
    @SerializedName("google_plan_id")
    private String mGoogleInAppPlanId;


    public String getPlanLabel() {
        return mPlanLabel;
    }

    public String getSubCreatedAt() {
        return mSubCreatedAt;
    }

    public String getSubID() {
        return mId;
    }

    public SubPlanEntitlements[] getSubPlanEntitlements() {
        return mSubPlanEntitlements;
    }

    public String getSubPlanID() {
        return mPlanId;
    }

    public SubPlanParameter[] getSubPlanParas() {
        return mSubPlanParas;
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

    public String getSubUpdatedAt() {
        return mSubUpdatedAt;
    }

    /**
     * The getter keeps the m prefix in its name, and SubscriptionPlanInfo calls this exact name,
     * so renaming it affects that caller.
     */
    public String getmGoogleInAppPlanId() {
        return mGoogleInAppPlanId;
    }

    public boolean isInclusive() {
        return mInclusive;
    }

    public void setPlanLabel(String planLabel) {
        mPlanLabel = planLabel;
    }

    public void setSubPlanEntitlements(SubPlanEntitlements[] subPlanEntitlements) {
        mSubPlanEntitlements = subPlanEntitlements;
    }

    public void setSubPlanType(String subPlanType) {
        mSubPlanType = subPlanType;
    }

    public void setmGoogleInAppPlanId(String mGoogleInAppPlanId) {
        this.mGoogleInAppPlanId = mGoogleInAppPlanId;
    }

    /**
     * One capability of a plan. SubscriptionPlanInfo matches its capability name against fixed
     * names and reads the show flag, limitation and unit from it.
     */
    public static class SubPlanEntitlements {
        /**
         * SubscriptionPlanInfo treats this flag as whether the capability is on; for MAX_DEVICES a
         * false value forces the device limit to 0.
         */
        @SerializedName("isShowCapability")
        private boolean mSubPlanEntitlementShowCapability;

        @SerializedName("capability")
        private String mSubPlanEntitlementCapability;

        @SerializedName("id")
        private String mSubPlanEntitlementID;

        /**
         * The limit arrives as a float, and SubscriptionPlanInfo truncates it with an int cast, so
         * 2.9 becomes 2.
         */
        @SerializedName("limitation")
        public float mSubPlanEntitlementLimitation;

        /**
         * For CLOUD_STORAGE, SubscriptionPlanInfo reads this unit and turns WEEK or MONTH into
         * days; any other value is taken as days already.
         */
        @SerializedName("unit")
        private String mSubPlanEntitlementUnit;

        @SerializedName("subscriptionPlanId")
        private String mSubPlanEntitlementPlanId;

        public String getSubPlanEntitlementCapability() {
            return mSubPlanEntitlementCapability;
        }

        public String getSubPlanEntitlementID() {
            return mSubPlanEntitlementID;
        }

        public float getSubPlanEntitlementLimitation() {
            return mSubPlanEntitlementLimitation;
        }

        public String getSubPlanEntitlementPlanId() {
            return mSubPlanEntitlementPlanId;
        }

        public String getSubPlanEntitlementUnit() {
            return mSubPlanEntitlementUnit;
        }

        public boolean isSubPlanEntitlementShowCapability() {
            return mSubPlanEntitlementShowCapability;
        }

        public void setSubPlanEntitlementCapability(String subPlanEntitlementCapability) {
            mSubPlanEntitlementCapability = subPlanEntitlementCapability;
        }

        public void setSubPlanEntitlementID(String subPlanEntitlementID) {
            mSubPlanEntitlementID = subPlanEntitlementID;
        }

        public void setSubPlanEntitlementLimitation(float subPlanEntitlementLimitation) {
            mSubPlanEntitlementLimitation = subPlanEntitlementLimitation;
        }

        public void setSubPlanEntitlementPlanId(String subPlanEntitlementPlanId) {
            mSubPlanEntitlementPlanId = subPlanEntitlementPlanId;
        }

        public void setSubPlanEntitlementShowCapability(boolean subPlanEntitlementShowCapability) {
            mSubPlanEntitlementShowCapability = subPlanEntitlementShowCapability;
        }

        public void setSubPlanEntitlementUnit(String subPlanEntitlementUnit) {
            mSubPlanEntitlementUnit = subPlanEntitlementUnit;
        }
    }

    /**
     * A name and value pair, both strings, with getters only; SubscriptionPlanInfo keeps the whole
     * array as one JSON string and reads no single entry.
     */
    public static class SubPlanParameter {
        @SerializedName("parameter")
        private String mSubPlanParamName;

        @SerializedName("value")
        private String mSubPlanParamValue;

        public String getSubPlanParamName() {
            return mSubPlanParamName;
        }

        public String getSubPlanParamValue() {
            return mSubPlanParamValue;
        }
    }
}
