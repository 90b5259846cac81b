/*
 * Maps the server's subscription state reply: Gson reads the "data" object into
 * SubscriptionStateDetails, which keeps the subscription uuid, state, price, plan and period end
 * as raw strings. Nothing is parsed or checked here, so callers that compare states or dates work
 * on the text exactly as it was sent.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.google.gson.annotations.SerializedName;


public class SubscriptionStateResponse extends HubbleResponse {

    @SerializedName("data")
    private SubscriptionStateDetails mSubscriptionPlanDetails;

    public SubscriptionStateDetails getSubscriptionPlanDetails() {
        return mSubscriptionPlanDetails;
    }

    public void setSubscriptionPlanDetails(SubscriptionStateDetails subscriptionPlanDetails) {
        mSubscriptionPlanDetails = subscriptionPlanDetails;
    }

    /**
     * Every field is a String and none has a default, so any key missing from the JSON leaves its
     * field null.
     */
    public static class SubscriptionStateDetails {
        @SerializedName("subscription_uuid")
        private String mSubscriptionUuid;

        @SerializedName("subscription_state")
        private String mSubscriptionState;

        /**
         * Here the price in cents is a String, unlike the int price_cents in
         * SubscriptionPlanDetails, so callers must parse it before doing arithmetic.
         */
        @SerializedName("subscription_price_cents")
        private String mSubscriptionPriceCents;

        @SerializedName("subscription_plan")
        private String mSubscriptionPlan;

        /**
         * The end of the current billing period as the server sent it; no date parsing or time
         * zone handling happens here.
         */
        @SerializedName("current_period_ends_at")
        private String mPeriodEndTime;

        public String getPeriodEndTime() {
            return mPeriodEndTime;
        }

        public String getSubscriptionPlan() {
            return mSubscriptionPlan;
        }

        public String getSubscriptionPriceCents() {
            return mSubscriptionPriceCents;
        }

        public String getSubscriptionState() {
            return mSubscriptionState;
        }

        public String getSubscriptionUuid() {
            return mSubscriptionUuid;
        }

        public void setPeriodEndTime(String periodEndTime) {
            mPeriodEndTime = periodEndTime;
        }

        public void setSubscriptionPlan(String subscriptionPlan) {
            mSubscriptionPlan = subscriptionPlan;
        }

        public void setSubscriptionPriceCents(String subscriptionPriceCents) {
            mSubscriptionPriceCents = subscriptionPriceCents;
        }

        public void setSubscriptionState(String subscriptionState) {
            mSubscriptionState = subscriptionState;
        }

        public void setSubscriptionUuid(String subscriptionUuid) {
            mSubscriptionUuid = subscriptionUuid;
        }
    }
}
