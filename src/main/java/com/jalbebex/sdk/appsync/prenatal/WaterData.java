/*
 * Water-intake record that adds the amount drunk, the target amount and the time of recording to
 * HealthData.
 */
package com.jalbebex.sdk.appsync.prenatal;

import app.health.log.TrackerType;

public class WaterData extends HealthData{
     private double targetQuantity = 12;
     private double quantity;
     private int recordWaterTime;

    /**
     * Value-only form: the base fields keep their defaults and no tracker type is set. The target
     * passed in replaces the field's initial value.
     */
    public WaterData(int recordWaterTime, double quantity, double targetQuantity) {
        this.recordWaterTime = recordWaterTime;
        this.quantity = quantity;
        this.targetQuantity = targetQuantity;
    }

    /**
     * Tags the record as WATER_TRACKER and sets every field from the arguments, the target
     * included.
     */
    public WaterData(int epochValue, String profileId, String weekTag, int recordWaterTime, double quantity, double targetQuantity) {
        super(epochValue, profileId, TrackerType.WATER_TRACKER, weekTag);
        this.recordWaterTime = recordWaterTime;
        this.quantity = quantity;
        this.targetQuantity = targetQuantity;
    }

    public double getQuantity() {
        return quantity;
    }

    public int getRecordWaterTime() {
        return recordWaterTime;
    }

    public double getTargetQuantity() {
        return targetQuantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setRecordWaterTime(int recordWaterTime) {
        this.recordWaterTime = recordWaterTime;
    }

    public void setTargetQuantity(double targetQuantity) {
        this.targetQuantity = targetQuantity;
    }
}
