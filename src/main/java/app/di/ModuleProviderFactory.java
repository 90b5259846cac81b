/*
 * Wraps one AppModule provider method behind a javax.inject.Provider and chooses which method by
 * an integer id fixed at construction. Each get() call reads the wrapped provider, passes its
 * value to the chosen AppModule method, checks that the result is non-null and returns it as a raw
 * Object, so callers must cast it. Nothing is cached, so every call builds a new object.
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
    /**
     * Typed as Application but assigned from a raw Provider, so the compiler does not check what
     * it actually yields.
     */
    public final Provider<Application> application;
    public final AppModule module;
    /**
     * Chooses the branch taken in get(); ids 0 to 5 each name a specific method, and any other
     * value falls through to UserPreferences.
     */
    public final int providerId;

    public ModuleProviderFactory(AppModule module, Provider provider, int providerId) {
        this.providerId = providerId;
        // Every case, default included, runs the same assignments, so the id never changes how the
        // fields are set and any int is accepted.
        switch (providerId) {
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
        if (this.providerId == 0) {
            AppPreferences appPreferences = this.module.provideAppPreferences(this.application.get());
            // Enforces Dagger's non-null contract for @Provides methods; a null result throws
            // NullPointerException with this message instead of being returned.
            Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable @Provides method");
            return appPreferences;
        } else if (this.providerId == 1) {
            BackupPreferences backupPreferences = this.module.provideBackupPreferences(this.application.get());
            Objects.requireNonNull(backupPreferences, "Cannot return null from a non-@Nullable @Provides method");
            return backupPreferences;
        } else if (this.providerId == 2) {
            DevicePreferences devicePreferences = this.module.provideDevicePreferences(this.application.get());
            Objects.requireNonNull(devicePreferences, "Cannot return null from a non-@Nullable @Provides method");
            return devicePreferences;
        } else if (this.providerId == 3) {
            AnalyticsEvents analyticsEvents = this.module.provideAnalyticsEvents(this.application.get());
            Objects.requireNonNull(analyticsEvents, "Cannot return null from a non-@Nullable @Provides method");
            return analyticsEvents;
        } else if (this.providerId == 4) {
            // For this id the wrapped provider supplies the preferences rather than the application
            MotherProfile motherProfile = this.module.provideMotherProfile((AppPreferences) (Object) this.application.get());
            Objects.requireNonNull(motherProfile, "Cannot return null from a non-@Nullable @Provides method");
            return motherProfile;
        } else if (this.providerId != 5) {
            UserPreferences userPreferences = this.module.provideUserPreferences(this.application.get());
            Objects.requireNonNull(userPreferences, "Cannot return null from a non-@Nullable @Provides method");
            return userPreferences;
        } else {
            SubscriptionState provideDeviceInfo = this.module.provideDeviceInfo(this.application.get());
            Objects.requireNonNull(provideDeviceInfo, "Cannot return null from a non-@Nullable @Provides method");
            return provideDeviceInfo;
        }
    }
}
