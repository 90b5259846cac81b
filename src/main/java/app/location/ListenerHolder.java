/*
 * LocationListenerBase subclass that holds a platform ListenerHolder of LocationListener objects
 * in a public final field.
 */
package app.location;

import app.locationservices.LocationListener;
import app.locationservices.LocationListenerBase;

public final class ListenerHolder extends LocationListenerBase {
    public final com.google.android.gms.common.api.internal.ListenerHolder<LocationListener> listener;

    public ListenerHolder(com.google.android.gms.common.api.internal.ListenerHolder<LocationListener> listener) {
        this.listener = listener;
    }
}
