package app.location;

import com.google.android.gms.location.LocationResult;

import app.locationservices.LocationListener;

public final class LocationResultNotifier implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult result) {
        this.result = result;
    }

    @Override
    public final void onNotifyListenerFailed() {
    }

    @Override
    public final void notifyListener(Object listener) {
        ((LocationListener) listener).onLocationResult(result);
    }
}
