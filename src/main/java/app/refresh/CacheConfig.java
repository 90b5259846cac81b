/*
 * Holds an injected FirebaseRemoteConfig as cache, together with an AppComponent2 store that the
 * constructor builds from a new AppModule2.
 */
package app.refresh;

import javax.inject.Inject;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.di.AppComponent2;
import app.di.AppComponent2Impl;
import app.di.AppModule2;

public class CacheConfig {

    @Inject
    public FirebaseRemoteConfig cache;

    public AppComponent2 store;

    @Inject
    public CacheConfig() {
        new AppComponent2Impl.Builder(null);
        store = new AppComponent2Impl(new AppModule2(), null);
    }
}
