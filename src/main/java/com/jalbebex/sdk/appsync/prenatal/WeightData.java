/*
 * Weight record that adds a weight value and the time it was recorded to HealthData.
 */
package com.jalbebex.sdk.appsync.prenatal;

import app.health.log.TrackerType;

public class WeightData extends HealthData {
    private int recordWeightTime;
    private double weight;

    /**
     * Value-only form: the base fields keep their defaults and no tracker type is set.
     */
    public WeightData(int recordWeightTime, double weight) {
        this.recordWeightTime = recordWeightTime;
        this.weight = weight;
    }

    /**
     * Tags the record as WEIGHT_TRACKER and fills the shared base fields.
     */
    public WeightData(int epochValue, String profileId, String weekTag, int recordWeightTime, double weight) {
        super(epochValue, profileId, TrackerType.WEIGHT_TRACKER, weekTag);
        this.recordWeightTime = recordWeightTime;
        this.weight = weight;
    }

    public int getRecordWeightTime() {
        return recordWeightTime;
    }

    public double getWeight() {
        return weight;
    }

    public void setRecordWeightTime(int recordWeightTime) {
        this.recordWeightTime = recordWeightTime;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
