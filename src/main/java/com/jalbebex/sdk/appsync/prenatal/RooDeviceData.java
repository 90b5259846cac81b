/*
 * Device reading that adds a heart rate, a mood text and a flag for manual entry to HealthData.
 */
package com.jalbebex.sdk.appsync.prenatal;

import app.health.log.TrackerType;

public class RooDeviceData extends HealthData {
    private int heartRate;
    private String mood;
    private boolean isManual;

    /**
     * Value-only form: the base fields keep their defaults and no tracker type is set.
     */
    public RooDeviceData(int heartRate, String mood, boolean isManual) {
        this.heartRate = heartRate;
        this.mood = mood;
        this.isManual = isManual;
    }

    /**
     * Tags the record as ROO_DEVICE_TRACKER and fills the shared base fields.
     */
    public RooDeviceData(int epochValue, String profileId, String weekTag, int heartRate, String mood, boolean isManual) {
        super(epochValue, profileId, TrackerType.ROO_DEVICE_TRACKER, weekTag);
        this.heartRate = heartRate;
        this.mood = mood;
        this.isManual = isManual;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public String getMood() {
        return mood;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }
}
