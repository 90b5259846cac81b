/*
 * Holds network state shared with NetworkStateListener, which reads and sets pendingUpdate and
 * calls postNetworkState to publish availability as AnalyticsEvents on the default EventBus.
 */
package app.config;

import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import app.support2.AnalyticsEvent;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps track of system network state
 * such as connectivity and connectivity changes.
 */
public class NetworkMonitor {

    public ConnectivityManager connectivityManager;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Starts false so the first onAvailable after registration is not posted; each callback then
     * sets it true.
     */
    public boolean pendingUpdate = false;

    @Inject
    public NetworkMonitor() {
    }

    @NonNull
    public final void postNetworkState(boolean available) {
        EventBus.getDefault().post(new AnalyticsEvent(4097, available ? 36864 : 36865));
    }

}
