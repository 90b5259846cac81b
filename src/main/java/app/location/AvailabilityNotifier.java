package app.location;

import com.google.android.gms.location.LocationAvailability;

import app.locationservices.LocationListener;

/**
 * The listener passed to a must be a LocationListener, or the cast fails.
 */
public final class AvailabilityNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.b_2 {

    public AvailabilityNotifier(LocationAvailability locationAvailability) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void a(Object listener) {
        LocationListener locationListener = (LocationListener) listener;
    }
}
