package screens;

/**
 * Marks the device list screen (DevicesFragment) for the drag callback that reorders its rows
 * (app.accounts.DeviceDragCallback); it has no members.
 */
public interface SchemaInternalMarker {
}
