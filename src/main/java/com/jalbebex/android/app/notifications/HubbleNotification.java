package com.jalbebex.android.app.notifications;

import android.os.Bundle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One push message, read from the data bundle that HubbleMessagingService copies from the
 * RemoteMessage. The event fields carry the same keys as a device event of the events API
 * (alert, value, device_registration_id, time_stamp, id, defaultSnap); the others are the
 * snake_case of the field.
 */
public class HubbleNotification {

    /** Alert / event type: 1 sound, 2 and 3 temperature, 4 motion, 7 general, 8 device removed... */
    public int alertType;
    public int id;
    public String eventValue;
    public String eventTime;
    public String registrationId;
    public boolean defaultSnap;
    public String eventId;
    public String eventCode;
    public String deviceName;
    public String displayName;
    public String macAddress;
    public String message;
    public String customTitle;
    public String subject;
    public String imageUrl;
    public String url;
    public String alertData;
    public String subscriptionOffer;
    public String type;
    public String planName;
    public String expiryText;
    public String extra;
    public String formatArg;
    public boolean skipBigPicture;

    public HubbleNotification(Bundle bundle) {
        alertType = parseInt(bundle.getString("alert"), -1);
        id = parseInt(bundle.getString("id"), 0);
        eventValue = bundle.getString("value");
        eventTime = bundle.getString("time_stamp");
        registrationId = bundle.getString("device_registration_id");
        defaultSnap = Boolean.parseBoolean(bundle.getString("defaultSnap"));
        eventId = bundle.getString("event_id");
        eventCode = bundle.getString("event_code");
        deviceName = bundle.getString("device_name");
        displayName = bundle.getString("display_name");
        macAddress = bundle.getString("mac_address");
        message = bundle.getString("message");
        customTitle = bundle.getString("custom_title");
        subject = bundle.getString("subject");
        imageUrl = bundle.getString("image_url");
        url = bundle.getString("url");
        alertData = bundle.getString("alert_data");
        subscriptionOffer = bundle.getString("subscription_offer");
        type = bundle.getString("type");
        planName = bundle.getString("plan_name");
        expiryText = bundle.getString("expiry_text");
        extra = bundle.getString("extra");
        formatArg = bundle.getString("format_arg");
        skipBigPicture = Boolean.parseBoolean(bundle.getString("skip_big_picture"));
    }

    /**
     * The event time in epoch millis, or -1 when it is missing or unreadable. A UTC stamp
     * ("...Z", as the events API gives) is read as such; a plain "yyyy-MM-dd HH:mm:ss" is the
     * device's local time at its offset in hours.
     */
    public long getEventTime(double deviceOffsetHours) {
        if (eventTime == null) {
            return -1;
        }
        try {
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utc.parse(eventTime).getTime();
        } catch (ParseException e) {
            try {
                SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                local.setTimeZone(TimeZone.getTimeZone("UTC"));
                return local.parse(eventTime).getTime() - (long) (deviceOffsetHours * 3600000L);
            } catch (ParseException ignored) {
                return -1;
            }
        }
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value != null ? Integer.parseInt(value.trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
