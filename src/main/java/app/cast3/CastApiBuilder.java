/*
 * Builds the Cast connection client for the Play services API framework, turning the caller's
 * CastApi.CastOptions into a CastClientImpl that is bound to the given looper and callbacks.
 */
package app.cast3;

import android.content.Context;
import android.os.Looper;

import app.cast.CastClientImpl;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;

public final class CastApiBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A null options object gets through this cast and is then rejected by the next check with
        // its message. An options object of any other type throws ClassCastException here.
        CastApi.CastOptions castOptions = (CastApi.CastOptions) options;
        Preconditions.checkNotNull(castOptions, "Setting the API options is required.");
        // The device, extras and session id come from the options, and the connection callbacks
        // are passed on unchanged.
        return new CastClientImpl(context, looper, clientSettings, castOptions.castDevice, 0, castOptions.extras,
                castOptions.sessionId, connectionCallbacks, connectionFailedListener);
    }
}
