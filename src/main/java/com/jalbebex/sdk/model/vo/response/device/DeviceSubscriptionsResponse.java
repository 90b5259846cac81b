/*
 * Gson unwraps the reply in two levels, first data and then device_subscriptions. The list's
 * elements are the same DeviceSubscriptions objects that Room stores.
 */
package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * The plans that the user's devices are subscribed to.
 */
public class DeviceSubscriptionsResponse {

    @SerializedName("data")
    private DeviceSubscriptionData deviceSubscriptionData;

    /**
     * This is null if the reply has no data object, so check it before reaching the list.
     */
    public DeviceSubscriptionData getDeviceSubscriptionData() {
        return deviceSubscriptionData;
    }

    public static class DeviceSubscriptionData {

        @SerializedName("device_subscriptions")
        private java.util.List<DeviceSubscriptions> deviceSubscriptions;

        public java.util.List<DeviceSubscriptions> getDeviceSubscriptions() {
            return deviceSubscriptions;
        }
    }
}
