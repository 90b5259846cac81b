/*
 * Kick-count entry that adds a count and a duration to HealthData.
 */
package com.jalbebex.sdk.appsync.prenatal;

import app.health.log.TrackerType;

public class KickData extends HealthData{
    private int kickCount;
    private double duration;

    /**
     * Uses HealthData's empty constructor, so the epoch value is 0 and the type, profile id and
     * week tag are null.
     */
    public KickData(int kickCount, double duration) {
        this.duration = duration;
        this.kickCount = kickCount;
    }

    /**
     * Fixes the type to KICK_TRACKER, which also sets the derived tracker string.
     */
    public KickData(int epochValue, String profileId, String weekTag, int kickCount, double duration) {
        super(epochValue, profileId, TrackerType.KICK_TRACKER, weekTag);
        this.duration = duration;
        this.kickCount = kickCount;
    }

    public double getDuration() {
        return duration;
    }

    public int getKickCount() {
        return kickCount;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setKickCount(int kickCount) {
        this.kickCount = kickCount;
    }
}
