/*
 * Maps a paged device-event response from JSON with Gson: a status and message wrap a data object
 * that carries one page of events and the server's totals. Each event is also a Room table row
 * keyed by its id. The event's device fields are flattened into that same row, and its attachment
 * list is stored through a type converter. Events compare and hash by id alone, so sets, maps and
 * the table all treat two events with the same id as one. Every class here is Serializable, so any
 * object stored in their fields has to be Serializable too.
 */
package com.jalbebex.sdk.model.vo.response.event;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import app.support2.EventDataListConverter;
import com.google.gson.annotations.SerializedName;


public class DeviceEventList implements Serializable {

    /**
     * Device that raised an event. Room stores its three fields as columns of the event row
     * because Events embeds it, so renaming a field here renames a column there.
     */
    public static class EventDevice implements Serializable{

        /**
         * Held as a long, so a device whose JSON lacks "id" keeps 0 rather than null.
         */
        @SerializedName("id")
        private long deviceID;

        @SerializedName("name")
        private String deviceName;

        @SerializedName("registration_id")
        private String deviceRegID;

        public long getDeviceID() {
            return deviceID;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public String getDeviceRegID() {
            return deviceRegID;
        }

        public void setDeviceID(long deviceID) {
            this.deviceID = deviceID;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public void setDeviceRegID(String deviceRegID) {
            this.deviceRegID = deviceRegID;
        }
    }

    /**
     * One file attached to an event. A whole list of these goes into one column of the event row
     * through the converter named on Events, so its shape matters to that converter as well as to
     * the JSON.
     */
    public static class EventData implements Serializable {

        @SerializedName("file")
        private String filePath;

        /**
         * Sizes are longs and stay 0 when the JSON omits them, so 0 cannot tell an empty file from
         * a missing size.
         */
        @SerializedName("file_size")
        private long fileSize;

        @SerializedName("id")
        private String id;

        @SerializedName("image")
        private String image;

        @SerializedName("image_size")
        private long imageSize;

        /**
         * Checksum kept as text exactly as received; nothing in this class compares it with the
         * file.
         */
        @SerializedName("md5_sum")
        private String md5Sum;

        @SerializedName("title")
        private String title;

        public String getFilePath() {
            return filePath;
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public long getImageSize() {
            return imageSize;
        }

        public String getMd5Sum() {
            return md5Sum;
        }

        public String getTitle() {
            return title;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageSize(long imageSize) {
            this.imageSize = imageSize;
        }

        public void setMd5Sum(String md5Sum) {
            this.md5Sum = md5Sum;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One page of events plus paging totals. The totals come from the server and are not
     * recomputed from the list, so a page of 20 events can sit beside a total of 500.
     */
    public static class DeviceEventResponse implements Serializable {
        /**
         * Null when the JSON has no "events" key. The getter and setter pass the same list
         * reference, so changes made through either show up here.
         */
        @SerializedName("events")
        private List<Events> eventResponse;

        @SerializedName("total_events")
        private int totalEvents;

        @SerializedName("total_pages")
        private int totalPages;

        /**
         * Page-wide flag alongside each event's own DST flag; nothing here keeps the two
         * consistent.
         */
        @SerializedName("all_events_dst")
        private boolean allEventsDST;


        public boolean isAllEventsDST() {
            return allEventsDST;
        }

        public void setAllEventsDST(boolean allEventsDST) {
            this.allEventsDST = allEventsDST;
        }

        public List<Events> getEventResponse() {
            return eventResponse;
        }

        public int getTotalEvents() {
            return totalEvents;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setEventResponse(List<Events> eventResponse) {
            this.eventResponse = eventResponse;
        }

        public void setTotalEvents(int totalEvents) {
            this.totalEvents = totalEvents;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }
    }

    /**
     * Null when the JSON has no "data" key, so check it before reading events or totals.
     */
    @SerializedName("data")
    private DeviceEventResponse deviceEventResponse;


    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * Room table keyed by the same id that equals and hashCode use, so row identity and object
     * identity agree; a second event with an existing id clashes with the stored row.
     */
    @Entity(primaryKeys = {"id"})
    public static class Events implements Serializable {
        @SerializedName("alert_name")
        private String alertMessage;

        @SerializedName("alert")
        private int alertType;

        @SerializedName("device_registration_id")
        private String deviceRegistrationID;

        // Room cannot store a List column directly, so this converter turns the list into a single
        // column value and back again on read.
        @SerializedName("data")
        @TypeConverters(EventDataListConverter.class)
        private List<EventData> eventDataList;

        // Flattens the device into this row instead of a separate table; Gson still reads it as a
        // nested "device" object.
        @SerializedName("device")
        @Embedded
        private EventDevice eventDevice;

        // Time kept as the raw JSON string. The numeric form arrives separately in the epoch field
        // below, and nothing here checks that the two match.
        @SerializedName("time_stamp")
        private String eventTime;

        @SerializedName("value")
        private String eventValue;

        // Primary key column and the only input to equals and hashCode. Changing it on an event
        // held in a HashSet, or used as a HashMap key, strands that entry under its old hash.
        @SerializedName("id")
        private int id;

        @SerializedName("storage_mode")
        private int storageMode;

        @SerializedName("is_dst_event")
        private boolean isDSTEvent;

        @SerializedName("defaultSnap")
        private boolean isDefaultSnap;

        @SerializedName("epoch_value")
        private long mEpochValue;


        public boolean isDSTEvent() {
            return isDSTEvent;
        }

        public void setDSTEvent(boolean DSTEvent) {
            isDSTEvent = DSTEvent;
        }


        public String getAlertMessage() {
            return alertMessage;
        }

        public int getAlertType() {
            return alertType;
        }

        public String getDeviceRegistrationID() {
            return deviceRegistrationID;
        }

        public List<EventData> getEventDataList() {
            return eventDataList;
        }

        public EventDevice getEventDevice() {
            return eventDevice;
        }

        public String getEventTime() {
            return eventTime;
        }

        public String getEventValue() {
            return eventValue;
        }

        public int getId() {
            return id;
        }

        public int getStorageMode() {
            return storageMode;
        }

        public long getEpochValue() {
            return mEpochValue;
        }

        public void setAlertMessage(String alertMessage) {
            this.alertMessage = alertMessage;
        }

        public void setAlertType(int alertType) {
            this.alertType = alertType;
        }

        public void setDeviceRegistrationID(String deviceRegistrationID) {
            this.deviceRegistrationID = deviceRegistrationID;
        }

        public void setEventDataList(List<EventData> eventDataList) {
            this.eventDataList = eventDataList;
        }

        public void setEventDevice(EventDevice eventDevice) {
            this.eventDevice = eventDevice;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public void setEventValue(String eventValue) {
            this.eventValue = eventValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStorageMode(int storageMode) {
            this.storageMode = storageMode;
        }

        public void setEpochValue(long epochValue) {
            mEpochValue = epochValue;
        }

        public boolean isDefaultSnap() {
            return isDefaultSnap;
        }

        public void setDefaultSnap(boolean defaultSnap) {
            isDefaultSnap = defaultSnap;
        }


        // Equal when the other object is an Events (or a subclass) with the same id. All other
        // fields are ignored, and null or any other type gives false through instanceof.
        @Override
        public boolean equals(Object obj) {

            if (this == obj)
                return true;

            if (!(obj instanceof Events)) {
                return false;
            }

            Events e1 = (Events) obj;
            return this.id == e1.id;
        }

        // Matches equals by hashing only id. Objects.hash boxes it into a one-element array, so id
        // 5 gives 31 * 1 + 5 = 36.
        @Override
        public int hashCode() {
            return Objects.hash(id);
        }

    }

    public DeviceEventResponse getDeviceEventResponse() {
        return deviceEventResponse;
    }

    public String getMessage() { return message; }

    public int getStatus() {
        return status;
    }

    public void setDeviceEventResponse(DeviceEventResponse deviceEventResponse) {
        this.deviceEventResponse = deviceEventResponse;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
