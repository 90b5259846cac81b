package app.location;

import app.locationservices.LocationSettingsBase;

/**
 * Adds nothing of its own; all behaviour comes from LocationSettingsBase.
 */
public final class LocationSettingsStub extends LocationSettingsBase {
}
