/*
 * Collects the filter and paging options of an event query: a time window, a profile, alert and
 * event-code filters, and two flags asking for event data and child events. Each option is set on
 * its own through its setter and maps to a snake_case JSON key.
 */
package com.jalbebex.sdk.model.vo.request.event;

import com.google.gson.annotations.SerializedName;


public class DeviceEvent {
    /**
     * page and size are primitives, so they always carry a value; unless set they go out as -1.
     */
    @SerializedName("page")
    private int page = -1;
    @SerializedName("size")
    private int size = -1;
    /**
     * The window bounds are plain strings passed through as given, with no parsing and no check
     * that the before time comes after the after time.
     */
    @SerializedName("after_start_time")
    private String afterTime;
    @SerializedName("before_start_time")
    private String beforeTime;
    @SerializedName("profile_id")
    private String profileID;
    @SerializedName("alerts")
    private String alerts;
    @SerializedName("event_code")
    private String eventCode;
    /**
     * Both flags default to false and, being primitives, always carry a value.
     */
    @SerializedName("is_event_data_required")
    private boolean isEventDataRequired = false;
    @SerializedName("include_child_events")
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

    /**
     * The accessors drop the "is" prefix of the field name, while the JSON key stays
     * "is_event_data_required".
     */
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
