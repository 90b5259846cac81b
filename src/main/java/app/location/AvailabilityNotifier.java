/*
 * Notifier for location-availability events, handed to a listener holder; notifyListener casts
 * each held listener to LocationListener, so any other listener type throws ClassCastException.
 */
package app.location;

import com.google.android.gms.location.LocationAvailability;

import app.locationservices.LocationListener;

public final class AvailabilityNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {

    public AvailabilityNotifier(LocationAvailability locationAvailability) {
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object listener) {
        LocationListener locationListener = (LocationListener) listener;
    }
}
