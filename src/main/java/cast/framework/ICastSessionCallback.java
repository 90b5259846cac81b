/*
 * Defines the six session lifecycle callbacks that CastSessionProxy parcels across a binder, along
 * with an abstract stub base for local implementations. The parameters match what the proxy
 * writes, although the proxy does not send every argument.
 */
package cast.framework;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;

import app.cast2.BinderStub;

public interface ICastSessionCallback extends IInterface {

    public static abstract class CastSessionListenerStub extends BinderStub implements ICastSessionCallback {
        public static final int DEFAULT_VERSION = 0;

        protected CastSessionListenerStub() {
            super(null);
        }
    }

    /**
     * The proxy passes text and extraText through in this order, followed by the flag encoded as
     * an int.
     */
    void onApplicationConnected(ApplicationMetadata applicationMetadata, String text, String extraText, boolean flag);

    void onConnectionFailed(ConnectionResult connectionResult);

    void onSessionEnded(int code);

    void onSessionStarted(Bundle bundle);

    void onSessionStarting(int code);

    void onStatusChanged(boolean flag, int value);
}
