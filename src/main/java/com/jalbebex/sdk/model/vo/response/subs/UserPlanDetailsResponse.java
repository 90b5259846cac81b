/*
 * Maps the user's plan reply on top of HubbleResponse: Gson turns the "data" object into a
 * SubscriptionPlanResponse that holds an account token string and an array of UserPlanInfo
 * entries.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.google.gson.annotations.SerializedName;


public class UserPlanDetailsResponse extends HubbleResponse {
    @SerializedName("data")
    private SubscriptionPlanResponse mSubscriptionPlanResponse;

    public SubscriptionPlanResponse getSubscriptionPlanResponse() {
        return mSubscriptionPlanResponse;
    }

    public void setSubscriptionPlanResponse(SubscriptionPlanResponse subscriptionPlanResponse) {
        mSubscriptionPlanResponse = subscriptionPlanResponse;
    }

    /**
     * A non-static inner class, so code that creates one itself needs an enclosing
     * UserPlanDetailsResponse instance.
     */
    public class SubscriptionPlanResponse {
        @SerializedName("recurly_account_token")
        private String mRecurlyAccountToken;

        @SerializedName("plans")
        private UserPlanInfo[] mPlanResponseList;

        public String getRecurlyAccountToken() {
            return mRecurlyAccountToken;
        }

        /**
         * The getter name differs from the setter's, setPlanResponseList, but both use the same
         * array, which is returned as is, so changes to its elements show up here.
         */
        public UserPlanInfo[] getUserPlanInfo() {
            return mPlanResponseList;
        }

        public void setPlanResponseList(UserPlanInfo[] planResponseList) {
            mPlanResponseList = planResponseList;
        }

        public void setRecurlyAccountToken(String recurlyAccountToken) {
            mRecurlyAccountToken = recurlyAccountToken;
        }
    }
}
