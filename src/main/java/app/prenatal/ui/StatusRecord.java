/*
 * Serializable type with a single six-argument constructor and no fields or methods.
 */
package app.prenatal.ui;

import java.io.Serializable;

public class StatusRecord implements Serializable {

    public StatusRecord(int profileId, String autoTimeStamp, String createTimestamp, int periodMilestone, String deviceMac, boolean spLowerBackPain) {
    }
}
