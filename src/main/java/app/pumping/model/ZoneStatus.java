/*
 * Enumerates zone states, from not applicable through hinted, created, updated and disabled.
 */
package app.pumping.model;

public enum ZoneStatus {
    ZONE_NA,
    ZONE_HINT,
    ZONE_NEW,
    ZONE_EXISTS,
    ZONE_CREATED,
    ZONE_UPDATED,
    ZONE_DISABLED;
}
