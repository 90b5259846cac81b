/*
 * Gson reads the reply's data object into the nested type, whose only field is the trial length in
 * days.
 */
package com.jalbebex.sdk.model.vo.response.device;

import com.google.gson.annotations.SerializedName;

/**
 * The free trial that the server started for a device.
 */
public class DeviceFreeTrialDetailsResponse {

    @SerializedName("data")
    private DeviceFreeTrialResponse deviceFreeTrialResponse;

    public DeviceFreeTrialResponse getDeviceFreeTrialResponse() {
        return deviceFreeTrialResponse;
    }

    public static class DeviceFreeTrialResponse {

        @SerializedName("trial_period_days")
        private int trialPeriodDays;

        /**
         * This returns 0 when trial_period_days is absent, because Gson leaves the int at its
         * default.
         */
        public int getTrialPeriodDays() {
            return trialPeriodDays;
        }
    }
}
