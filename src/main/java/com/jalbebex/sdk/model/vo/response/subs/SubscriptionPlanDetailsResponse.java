package com.jalbebex.sdk.model.vo.response.subs;

import com.jalbebex.sdk.model.vo.HubbleResponse;

import x8.b_2;

public class SubscriptionPlanDetailsResponse extends HubbleResponse {
    /**
     * May be null; each element can be passed to SubscriptionPlanInfo.
     */
    @b_2("data")
    private SubscriptionPlanDetails[] mSubscriptionList;

    public SubscriptionPlanDetails[] getSubscriptionList() {
        return mSubscriptionList;
    }
}
