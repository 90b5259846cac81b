/*
 * Hands out one of three bindings from an AppModule2: type 0 gives a NotificationType, type 1 a
 * FirebasePerformance instance and the default path a FirebaseRemoteConfig. The module method is
 * called again on every get(), with no caching here. A null result throws NullPointerException.
 */
package app.di;

import app.notifications.NotificationType;

import java.util.Objects;

import javax.inject.Provider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * These bindings take no arguments, so only type decides the result. Every value other than 0 and
 * 1 calls provideFirebaseRemoteConfig.
 */
public final class StorageProviderFactory implements Provider {
    // Selects which binding get() produces.
    public final int type;
    /**
     * Typed as AppModule2 directly, unlike the other factories, so get() calls it without a cast.
     */
    public final AppModule2 module;

    /**
     * Any int is accepted here; no range check is made.
     */
    public StorageProviderFactory(AppModule2 appModule, int type) {
        this.type = type;
        this.module = appModule;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                NotificationType notificationType = this.module.provideNotificationType();
                Objects.requireNonNull(notificationType, "Cannot return null from a non-@Nullable @Provides method");
                return notificationType;
            }
            case 1: {
                FirebasePerformance performance = this.module.provideFirebasePerformance();
                Objects.requireNonNull(performance, "Cannot return null from a non-@Nullable @Provides method");
                return performance;
            }
            default: {
                FirebaseRemoteConfig remoteConfig = this.module.provideFirebaseRemoteConfig();
                Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable @Provides method");
                return remoteConfig;
            }
        }
    }
}
