/*
 * Serializable summary of one sleep session: start and end as int epoch values, a duration, a
 * float quality score, free-text notes and a boolean flag. SleepUtil.getSleepMetaDataFromString
 * builds lists of these from JSON with Gson. Gson fills the fields by name through reflection, not
 * through the constructor or the setters.
 */
package com.jalbebex.sdk.norlera.sleeptracker;

import java.io.Serializable;

public class SleepMetaData implements Serializable {
    private static final long serialVersionUID = -7060110434600464481L;

    /**
     * JSON keys must match these field names, such as startTime and isCCData, rather than accessor
     * names like getStartEpochValue.
     */
    private int startTime;
    private int endTime;
    private int duration;
    private String notes;
    private float sleepQuality;
    private boolean isCCData;

    public SleepMetaData(int startTime, int endTime, int duration, float sleepQuality, String notes,
                         boolean isCCData) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = duration;
        this.notes = notes;
        this.sleepQuality = sleepQuality;
        this.isCCData = isCCData;
    }


    public int getDuration() {
        return duration;
    }

    public int getEndEpochValue() {
        return endTime;
    }

    public String getNotes() {
        return notes;
    }

    public float getSleepQuality() {
        return sleepQuality;
    }

    public int getStartEpochValue() {
        return startTime;
    }

    public boolean isCCData() {
        return isCCData;
    }

    public void setCCData(boolean isCCData) {
        this.isCCData = isCCData;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }


    public void setEndEpochValue(int endEpochValue) {
        this.endTime = endEpochValue;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }


    public void setSleepQuality(float sleepQuality) {
        this.sleepQuality = sleepQuality;
    }

    public void setStartEpochValue(int startEpochValue) {
        this.startTime = startEpochValue;
    }
}
