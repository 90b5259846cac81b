package app.tracker.sytalio;

/**
 * One diaper (sytalio) entry of a baby profile, as the tracker screens list, add and edit it. The
 * epoch in seconds identifies the entry within the profile. Texture, colour and note may hold the
 * text "null" when the entry has none.
 */
public class SytalioEntity {
    public String profileId;
    public int timestamp;
    public String type;
    public String texture;
    public String color;
    public String note;

    public SytalioEntity(String profileId, int timestamp, String type) {
        this.profileId = profileId;
        this.timestamp = timestamp;
        this.type = type;
    }

    public SytalioEntity(String profileId, int timestamp, String type, String texture, String color) {
        this(profileId, timestamp, type);
        this.texture = texture;
        this.color = color;
    }

    public SytalioEntity(String profileId, int timestamp, String type, String texture, String color, String note) {
        this(profileId, timestamp, type, texture, color);
        this.note = note;
    }
}
