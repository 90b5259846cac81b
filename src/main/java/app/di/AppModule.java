/*
 * Supplies the app's preference stores, media storage, billing, analytics and config objects to
 * Dagger, each built from the Application or from other bindings in the graph. No method here
 * carries a scope annotation, so each injection point that asks for one of these types gets a
 * newly constructed object. Some providers depend on others: MotherProfile is built from
 * AppPreferences, and MediaStorage and BillingManager from SubscriptionState, so Dagger constructs
 * those inputs first.
 */
package app.di;

import android.app.Application;

import androidx.annotation.NonNull;

import dagger.Provides;

import analytics.AnalyticsEvents;
import app.config.CrashKeyReporter;
import app.config.MediaStorage;
import app.config.NetworkMonitor;
import app.config.RemoteConfigReader;
import app.config.SubscriptionState;
import app.prenatal.MotherProfile;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.securestore.SecureSharedPreferences;
import subscription.BillingManager;

/**
 * Including the listed module merges its bindings into any component that installs this one.
 */
@dagger.Module(includes = {ViewModelBindingModule.class})
public class AppModule {
    @Provides
    public AppPreferences provideAppPreferences(@NonNull Application application) {
        return new AppPreferences(application);
    }

    @Provides
    public BackupPreferences provideBackupPreferences(@NonNull Application application) {
        return new BackupPreferences(application);
    }

    @Provides
    public DevicePreferences provideDevicePreferences(@NonNull Application application) {
        return new DevicePreferences(application);
    }

    @Provides
    public MediaStorage provideMediaStorage(@NonNull Application application, @NonNull SubscriptionState subscriptionState) {
        // Passes the application context rather than the Application itself; both come from the
        // same injected Application.
        return new MediaStorage(application.getApplicationContext(), subscriptionState);
    }

    // Dagger resolves this binding by its BillingManager return type; the method name is not used
    // for lookup.
    @Provides
    public BillingManager provideNetworkManager(@NonNull Application application, @NonNull SubscriptionState subscriptionState, @NonNull SecureSharedPreferences secureSharedPreferences, @NonNull RemoteConfigReader remoteConfigReader) {
        return new BillingManager(application.getApplicationContext(), subscriptionState, secureSharedPreferences, remoteConfigReader);
    }

    @Provides
    public analytics.AnalyticsEvents provideAnalyticsEvents(@NonNull Application application) {
        return new AnalyticsEvents(application);
    }

    @Provides
    public CrashKeyReporter provideCrashKeyReporter() {
        return new CrashKeyReporter();
    }

    @Provides
    public RemoteConfigReader provideRemoteConfigReader() {
        return new RemoteConfigReader();
    }

    // Depends on another binding, so Dagger calls provideAppPreferences to get a fresh
    // AppPreferences for each MotherProfile it builds.
    @Provides
    public MotherProfile provideMotherProfile(AppPreferences appPreferences) {
        return new MotherProfile(appPreferences);
    }

    @Provides
    public NetworkMonitor provideNetworkMonitor() {
        return new NetworkMonitor();
    }

    // The SubscriptionState made here is what Dagger passes into provideMediaStorage and
    // provideNetworkManager when those are requested.
    @Provides
    public SubscriptionState provideDeviceInfo(@NonNull Application application) {
        return new SubscriptionState(application);
    }

    @Provides
    public UserPreferences provideUserPreferences(@NonNull Application application) {
        return new UserPreferences(application);
    }
}
