/*
 * Gson-mapped holder for a JSON object's "enable" and "time_period" integers, exposed read-only
 * through getters. Both stay 0 when their keys are absent.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import com.google.gson.annotations.SerializedName;

public class CovidPromotion {

    @SerializedName("enable")
    private int enable;

    @SerializedName("time_period")
    private int timePeriod;

    public int getEnable() {
        return enable;
    }


    public int getTimePeriod() {
        return timePeriod;
    }



}
