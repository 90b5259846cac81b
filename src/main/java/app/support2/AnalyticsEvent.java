package app.support2;

/**
 * An event posted on the app's event bus. Its first value is the event's code; the second is an
 * int value (the two-int form) or a text payload with additional text (the text form).
 * Subscribers read the code and the value under the names their screens use for them.
 */
public class AnalyticsEvent {

    public final int code;
    public final int eventType;
    public final int category;
    public final int eventCode;
    public final int eventId;
    public final int id;
    public final int event;
    public final int type;

    public final int extra;
    public final int groupId;
    public final int action;
    public final int flags;

    public final String payload;
    public final String regId;
    public final String additionalInfo;

    public AnalyticsEvent(int code, int extra) {
        this(code, extra, null, null);
    }

    public AnalyticsEvent(int code, String payload, String additionalInfo) {
        this(code, 0, payload, additionalInfo);
    }

    private AnalyticsEvent(int code, int extra, String payload, String additionalInfo) {
        this.code = code;
        this.eventType = code;
        this.category = code;
        this.eventCode = code;
        this.eventId = code;
        this.id = code;
        this.event = code;
        this.type = code;
        this.extra = extra;
        this.action = extra;
        this.flags = extra;
        this.groupId = extra;
        this.payload = payload;
        this.regId = payload;
        this.additionalInfo = additionalInfo;
    }
}
