/*
 * Holds three fixed UUIDs, named for a service and its notify and write channels, parsed once when
 * the class loads.
 */
package app.support;

import java.util.UUID;

public class ServiceUuids {
    public static final UUID notifyUuid = UUID.fromString("4d04b142-191c-11e5-91ca-0002a5d5c51b");
    public static final UUID serviceUuid = UUID.fromString("4d04b140-191c-11e5-91ca-0002a5d5c51b");
    public static final UUID writeUuid = UUID.fromString("4d04b141-191c-11e5-91ca-0002a5d5c51b");
}
