/*
 * Gson reads the server's plan list from the "data" array into SubscriptionPlanDetails objects, on
 * top of what HubbleResponse itself maps.
 */
package com.jalbebex.sdk.model.vo.response.subs;

import com.jalbebex.sdk.model.vo.HubbleResponse;
import com.google.gson.annotations.SerializedName;


public class SubscriptionPlanDetailsResponse extends HubbleResponse {
    @SerializedName("data")
    private SubscriptionPlanDetails[] mSubscriptionList;

    public SubscriptionPlanDetails[] getSubscriptionList() {
        return mSubscriptionList;
    }
}
