/*
 * A single Provider class stands in for seven AppModule bindings and picks among them by an
 * integer id fixed at construction. get() forwards the wrapped provider's value to the matching
 * AppModule method and rejects a null result, so each call yields a newly built object. Ids 0 to 5
 * map to specific methods; any other id, such as 6, falls through to provideSessionStore.
 */
package app.di;

import android.app.Application;

import java.util.Objects;

import javax.inject.Provider;

import analytics.AnalyticsEvents;
import app.config.SubscriptionState;
import app.prenatal.MotherProfile;
import app.prefs.AppPreferences;
import app.prefs.BackupPreferences;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;

public final class ModuleProviderFactory implements Provider {
    public final Provider<Application> application;
    public final AppModule module;
    /**
     * Selects the branch in get(): 0 AppPreferences, 1 BackupPreferences, 2 DevicePreferences, 3
     * AnalyticsEvents, 4 MotherProfile, 5 SubscriptionState, and anything else UserPreferences.
     */
    public final int providerId;

    public ModuleProviderFactory(AppModule module, Provider provider, int i) {
        this.providerId = i;
        // Every branch, including default, stores the same two fields, so any id is accepted here
        // and the choice only matters in get().
        switch (i) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            default:
                this.module = module;
                this.application = provider;
                return;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        int i = this.providerId;
        if (i == 0) {
            AppPreferences provideAppPreferences = this.module.provideAppPreferences(this.application.get());
            // requireNonNull throws NullPointerException with this message if the module returned
            // null.
            Objects.requireNonNull(provideAppPreferences, "Cannot return null from a non-@Nullable @Provides method");
            return provideAppPreferences;
        } else if (i == 1) {
            BackupPreferences provideAppCache = this.module.provideAppCache(this.application.get());
            Objects.requireNonNull(provideAppCache, "Cannot return null from a non-@Nullable @Provides method");
            return provideAppCache;
        } else if (i == 2) {
            DevicePreferences provideAppSettings = this.module.provideAppSettings(this.application.get());
            Objects.requireNonNull(provideAppSettings, "Cannot return null from a non-@Nullable @Provides method");
            return provideAppSettings;
        } else if (i == 3) {
            AnalyticsEvents provideStorage = this.module.provideStorage(this.application.get());
            Objects.requireNonNull(provideStorage, "Cannot return null from a non-@Nullable @Provides method");
            return provideStorage;
        } else if (i == 4) {
            // For this id the wrapped provider supplies the preferences rather than the application
            MotherProfile provideRepository = this.module.provideRepository((AppPreferences) (Object) this.application.get());
            Objects.requireNonNull(provideRepository, "Cannot return null from a non-@Nullable @Provides method");
            return provideRepository;
        } else if (i != 5) {
            UserPreferences provideSessionStore = this.module.provideSessionStore(this.application.get());
            Objects.requireNonNull(provideSessionStore, "Cannot return null from a non-@Nullable @Provides method");
            return provideSessionStore;
        } else {
            SubscriptionState provideDeviceInfo = this.module.provideDeviceInfo(this.application.get());
            Objects.requireNonNull(provideDeviceInfo, "Cannot return null from a non-@Nullable @Provides method");
            return provideDeviceInfo;
        }
    }
}
