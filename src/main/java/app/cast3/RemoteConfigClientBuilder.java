/*
 * Builds a RemoteConfigClient for the Play services API framework. It passes a Bundle with
 * "configuration" set to 0, together with the looper and the connection callbacks.
 */
package app.cast3;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.cast2.RemoteConfigClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class RemoteConfigClientBuilder extends Api.AbstractClientBuilder {
    @Override // com.google.android.gms.common.api.Api.AbstractClientBuilder
    public final Api.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.ClientSettings clientSettings, Object options,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        RemoteConfigApi.Options configOptions = (RemoteConfigApi.Options) options;
        Bundle bundle = new Bundle();
        // getClass on null throws NullPointerException, so this line makes the options object
        // mandatory, although none of its values are read.
        configOptions.getClass();
        bundle.putInt("configuration", 0);
        return new RemoteConfigClient(context, looper, clientSettings, null, bundle, null, connectionCallbacks,
                connectionFailedListener);
    }
}
