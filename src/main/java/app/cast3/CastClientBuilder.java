/*
 * Builds a CastDeviceClient for the Play services API framework from the caller's
 * CastApi.CastOptions, the looper and the connection callbacks.
 */
package app.cast3;

import android.content.Context;
import android.os.Looper;

import app.cast.CastDeviceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class CastClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null options object gets through this cast and is then rejected by the next check with
        // its message. An options object of another type throws ClassCastException.
        CastApi.CastOptions castOptions = (CastApi.CastOptions) options;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        // Unlike CastApiBuilder, this passes the options' listener and no session id.
        return new CastDeviceClient(context, looper, clientSettings, castOptions.castDevice, 0, castOptions.listener,
                castOptions.extras, connectionCallbacks, connectionFailedListener);
    }
}
