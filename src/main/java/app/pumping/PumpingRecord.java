package app.pumping;

import java.io.Serializable;

/**
 * One pumping session of a user: its start as epoch seconds, which identifies the session, its
 * length in seconds and the amounts from each side in fluid ounces. Notes may hold the text "null".
 */
public class PumpingRecord implements Serializable {
    public int timestamp;
    public String userId;
    public int duration;
    public double leftQuantity;
    public double rightQuantity;
    public String notes;

    public PumpingRecord(int timestamp, String userId, int duration, double leftQuantity, double rightQuantity) {
        this.timestamp = timestamp;
        this.userId = userId;
        this.duration = duration;
        this.leftQuantity = leftQuantity;
        this.rightQuantity = rightQuantity;
    }
}
