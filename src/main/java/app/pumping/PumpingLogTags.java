/*
 * Publishes the fully qualified class name of FeedingConstants as a shared constant.
 */
package app.pumping;

import app.feeding.FeedingConstants;

public class PumpingLogTags {
    public static final String ownerClassName = FeedingConstants.class.getName();

}
