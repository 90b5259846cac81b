package app.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import javax.inject.Provider;

/** The remote-config component: its provider hands out the app's FirebaseRemoteConfig. */
public abstract class ConfigComponent implements AppComponent2 {
    public Provider<FirebaseRemoteConfig> provider;
}
