package com.jalbebex.sdk.model.vo.request.event;

import x8.b_2;

public class DeviceEvent {
    /**
     * page and size start at -1 and stay there until set. A caller cannot tell an explicit -1 from
     * one that was never set.
     */
    @b_2("page")
    private int page = -1;
    @b_2("size")
    private int size = -1;
    @b_2("after_start_time")
    private String afterTime;
    @b_2("before_start_time")
    private String beforeTime;
    @b_2("profile_id")
    private String profileID;
    @b_2("alerts")
    private String alerts;
    @b_2("event_code")
    private String eventCode;
    /**
     * Both flags stay false unless set. The setter for this one assigns the field directly,
     * without this.
     */
    @b_2("is_event_data_required")
    private boolean isEventDataRequired = false;
    @b_2("include_child_events")
    private boolean includeChildEvents = false;

    public String getAfterTime() {
        return afterTime;
    }

    public String getAlerts() {
        return alerts;
    }

    public String getBeforeTime() {
        return beforeTime;
    }

    public String getEventCode() {
        return eventCode;
    }

    public int getPage() {
        return page;
    }

    public String getProfileID() {
        return profileID;
    }

    public int getSize() {
        return size;
    }

    public boolean isEventDataRequired() {
        return isEventDataRequired;
    }

    public boolean isIncludeChildEvents() {
        return includeChildEvents;
    }

    /**
     * Times are kept as given Strings; nothing checks their format or that after precedes before.
     */
    public void setAfterTime(String after) {
        this.afterTime = after;
    }

    public void setAlerts(String alerts) {
        this.alerts = alerts;
    }

    public void setBeforeTime(String before) {
        this.beforeTime = before;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventDataRequired(boolean eventDataRequired) {
        isEventDataRequired = eventDataRequired;
    }

    public void setIncludeChildEvents(boolean includeChildEvents) {
        this.includeChildEvents = includeChildEvents;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProfileID(String profileID) {
        this.profileID = profileID;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
