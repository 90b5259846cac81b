package com.jalbebex.android.app.ui.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One motion-video-recording schedule of a camera, as the device lists it: its id, the start time
 * as "HHmm", the recording duration in minutes and the week days it runs on (one character per
 * day, as TimeUtils shifts them across midnight). Serializable, so the edit screen can take it as
 * a navigation argument.
 */
public class MvrSchedule implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("start_time")
    private String start_time;

    @SerializedName("duration")
    private int duration;

    @SerializedName("days")
    private String days;

    public String getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public int getDuration() {
        return duration;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
