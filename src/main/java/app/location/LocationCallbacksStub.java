/*
 * Final class that adds no members to LocationCallbacksBase.
 */
package app.location;

import app.locationservices.LocationCallbacksBase;

public final class LocationCallbacksStub extends LocationCallbacksBase {
}
