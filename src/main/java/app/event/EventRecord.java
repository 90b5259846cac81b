/*
 * Plain holder for one event's display fields. The constructor stores eventDate in timeZoneId,
 * alertType in alertLevel and registrationId in deviceId. eventName and eventKey are not stored,
 * and dataList stays null.
 */
package app.event;

import java.util.ArrayList;

public class EventRecord {
    public String label;
    public String message;
    public String timestamp;
    public String timeZoneId;
    public int alertLevel;
    public String deviceId;
    public ArrayList<String> dataList;

    public EventRecord(String label, String message, String timestamp, String eventDate, int alertType, String registrationId, String eventName, String eventKey) {
        this.label = label;
        this.message = message;
        this.timestamp = timestamp;
        this.timeZoneId = eventDate;
        this.alertLevel = alertType;
        this.deviceId = registrationId;
    }
}
