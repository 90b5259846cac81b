package com.jalbebex.sdk.model.vo.response.subs;

import androidx.annotation.NonNull;

import x8.b_2;

/**
 * Plan as listed by the server. SubscriptionPlanInfo copies it into a Room row. Only label,
 * entitlements, plan type and store plan id have setters.
 */
public class SubscriptionPlanDetails {
    @b_2("label")
    private String mPlanLabel;

    /**
     * May be null or empty; SubscriptionPlanInfo checks both before use, as it does for
     * mSubPlanParas.
     */
    @b_2("plan_entitlements")
    private SubPlanEntitlements[] mSubPlanEntitlements;

    @b_2("created_at")
    private String mSubCreatedAt;

    @b_2("id")
    @NonNull
    private String mId;

    @b_2("plan_parameters")
    private SubPlanParameter[] mSubPlanParas;

    @b_2("plan_id")
    private String mPlanId;

    /**
     * Whole cents in the currency of mSubPlanPriceUnit, e.g. 499 means 4.99.
     */
    @b_2("price_cents")
    private int mSubPlanPriceCents;

    @b_2("updated_at")
    private String mSubUpdatedAt;

    @b_2("currency_unit")
    private String mSubPlanPriceUnit;

    /**
     * Renewal period counted in months.
     */
    @b_2("renewal_period_month")
    private int mSubRenewalPeriodMonth;

    @b_2("plan_type")
    private String mSubPlanType;


    @b_2("inclusive")
    private boolean mInclusive;

    @b_2("google_plan_id")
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

    public static class SubPlanEntitlements {
        /**
         * Copied straight into the matching flag of SubscriptionPlanInfo; for MAX_DEVICES, false
         * forces the device limit to 0.
         */
        @b_2("isShowCapability")
        private boolean mSubPlanEntitlementShowCapability;

        /**
         * Must not be null when converted: SubscriptionPlanInfo calls equalsIgnoreCase on it for
         * every entry.
         */
        @b_2("capability")
        private String mSubPlanEntitlementCapability;

        @b_2("id")
        private String mSubPlanEntitlementID;

        /**
         * SubscriptionPlanInfo casts this to int, dropping the fraction: 2.9 becomes 2.
         */
        @b_2("limitation")
        public float mSubPlanEntitlementLimitation;

        /**
         * For CLOUD_STORAGE entries this must be non-null; WEEK or MONTH scales the limitation
         * into days.
         */
        @b_2("unit")
        private String mSubPlanEntitlementUnit;

        @b_2("subscriptionPlanId")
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
     * Name and value pair with no setters; SubscriptionPlanInfo stores the array as JSON.
     */
    public static class SubPlanParameter {
        @b_2("parameter")
        private String mSubPlanParamName;

        @b_2("value")
        private String mSubPlanParamValue;

        public String getSubPlanParamName() {
            return mSubPlanParamName;
        }

        public String getSubPlanParamValue() {
            return mSubPlanParamValue;
        }
    }
}
