/*
 * Holds no state; an instance is passed to a ShowProfileCreationDirections constructor.
 */
package app.prenatal;

public class DeviceSettingsStore {
}
