/*
 * Base record for prenatal health entries. It holds the epoch value, profile id and week tag, plus
 * the tracker type both as an enum and as the string TrackerUtil derives from it. KickData,
 * RooDeviceData, WaterData and WeightData extend it.
 */
package com.jalbebex.sdk.appsync.prenatal;

import com.jalbebex.sdk.appsync.TrackerUtil;

import java.io.Serializable;

import app.health.log.TrackerType;

public class HealthData implements Serializable {
    private int epochValue;
    private String profileId;
    private TrackerType type;
    private String weekTag;
    private String trackerType;

    /**
     * Leaves every field at its default, trackerType included. Subclasses use it when they are
     * built from values alone.
     */
    public HealthData() {
    }

    public HealthData(int epochValue, String profileId, TrackerType type, String weekTag) {
        this.epochValue = epochValue;
        this.profileId = profileId;
        this.type = type;
        // trackerType is derived only here. setType() later updates type alone and leaves this
        // string as computed at construction.
        this.trackerType = TrackerUtil.getPrenatalStringFromTrackerType(type);
        this.weekTag = weekTag;
    }

    public int getEpochValue() {
        return epochValue;
    }

    public String getProfileId() {
        return profileId;
    }

    public TrackerType getType() {
        return type;
    }

    public String getWeekTag() {
        return weekTag;
    }

    public void setEpochValue(int epochValue) {
        this.epochValue = epochValue;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public void setType(TrackerType type) {
        this.type = type;
    }

    public void setWeekTag(String weekTag) {
        this.weekTag = weekTag;
    }
}
