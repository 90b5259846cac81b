/*
 * Produces one of three injected objects, each built from two arguments taken from two providers
 * when get() runs, and the integer type picks which. Types 0 and 1 call AppModule2 methods, and
 * every other type calls provideMediaStorage on an AppModule. A null result from the module method
 * makes get() throw NullPointerException, and no result is kept between calls.
 */
package app.di;

import android.app.Application;

import app.norlera.sleep.SleepDataManager;
import app.config.MediaStorage;
import app.config.SubscriptionState;
import app.core.AppExecutors;
import app.device.SleepDeviceRepository;
import app.securestore.PlainPreferences;

import com.jalbebex.sdk.model.repository.NewProfileRepository;

import java.util.Objects;

import javax.inject.Provider;

public final class RepositoryProviderFactory implements Provider {
    // Selects which binding get() produces.
    public final int type;

    public final Object module;

    public final Provider arg0Provider;

    /**
     * Read after arg0Provider in each case, since Java evaluates call arguments left to right; it
     * yields a NewProfileRepository, AppExecutors or SubscriptionState depending on type.
     */
    public final Provider arg1Provider;

    /**
     * Type 2 matches no case, so this constructor always leads get() to the default
     * provideMediaStorage binding.
     */
    public RepositoryProviderFactory(AppModule appModule, Provider provider, Provider provider2) {
        this.type = 2;
        this.module = appModule;
        this.arg0Provider = provider;
        this.arg1Provider = provider2;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0: {
                SleepDataManager sleepDataManager = ((AppModule2) this.module).provideSleepDataManager((PlainPreferences) this.arg0Provider.get(), (NewProfileRepository) this.arg1Provider.get());
                Objects.requireNonNull(sleepDataManager, "Cannot return null from a non-@Nullable @Provides method");
                return sleepDataManager;
            }
            case 1: {
                SleepDeviceRepository deviceRepository = ((AppModule2) this.module).provideSleepDeviceRepository((Application) this.arg0Provider.get(), (AppExecutors) this.arg1Provider.get());
                Objects.requireNonNull(deviceRepository, "Cannot return null from a non-@Nullable @Provides method");
                return deviceRepository;
            }
            default: {
                MediaStorage mediaStorage = ((AppModule) this.module).provideMediaStorage((Application) this.arg0Provider.get(), (SubscriptionState) this.arg1Provider.get());
                Objects.requireNonNull(mediaStorage, "Cannot return null from a non-@Nullable @Provides method");
                return mediaStorage;
            }
        }
    }

    /**
     * Used for the AppModule2 bindings: type 0 gives a SleepDataManager and type 1 a
     * SleepDeviceRepository.
     */
    public RepositoryProviderFactory(AppModule2 appModule, Provider provider, Provider provider2, int type) {
        this.type = type;
        this.module = appModule;
        this.arg0Provider = provider;
        this.arg1Provider = provider2;
    }
}
