/*
 * Holds a settings record as Gson maps it: a duration, a time zone, an enabled flag and a
 * schedule. Nothing is validated or parsed; the schedule and time zone stay raw strings.
 */
package com.jalbebex.sdk.model.entity;

import com.google.gson.annotations.SerializedName;

public class DndData
{
    @SerializedName("duration")
    private Long duration;
    @SerializedName("timeZone")
    private String timeZone;
    /**
     * Read from "enabled"; primitive, so a missing key leaves it false, while the boxed duration
     * stays null.
     */
    @SerializedName("enabled")
    private boolean isEnabled;
    @SerializedName("schedule")
    private String schedule;

    public Long getDuration ()
    {
        return duration;
    }

    public String getSchedule ()
    {
        return schedule;
    }

    public String getTimeZone ()
    {
        return timeZone;
    }

    public boolean isEnabled ()
    {
        return isEnabled;
    }

    public void setDuration (Long duration)
    {
        this.duration = duration;
    }

    public void setEnabled (boolean enabled)
    {
        isEnabled = enabled;
    }

    public void setSchedule (String schedule)
    {
        this.schedule = schedule;
    }

    public void setTimeZone (String timeZone)
    {
        this.timeZone = timeZone;
    }

}
