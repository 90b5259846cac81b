/*
 * Serializable model of one feeding entry. Numeric fields default to zero, and addFeeding sends
 * those zeros explicitly.
 */
package app.feeding;

import java.io.Serializable;

public class FeedingItem implements Serializable {

    /**
     * Holds the record's epochValue when fetchFeedingData builds the item.
     */
    public int id;
    public String profileId;
    public String detail;
    public float amount = 0.0F;
    public String name;
    public String type;
    public String note;
    public int leftDuration = 0;
    public int rightDuration = 0;
    public int bottleAmount = 0;

    public FeedingItem(int id, String profileId, String type) {
        this.id = id;
        this.profileId = profileId;
        this.type = type;
    }
}
