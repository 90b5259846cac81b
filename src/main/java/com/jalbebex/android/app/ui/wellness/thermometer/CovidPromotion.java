package com.jalbebex.android.app.ui.wellness.thermometer;

import app.serialization.JsonName;

/**
 * Values come only from the JSON keys "enable" and "time_period", since there are no setters.
 */
public class CovidPromotion {

    @JsonName("enable")
    private int enable;

    @JsonName("time_period")
    private int timePeriod;

    public int getEnable() {
        return enable;
    }


    public int getTimePeriod() {
        return timePeriod;
    }



}
