/*
 * Produces one of five injected objects, each built from three arguments drawn from three
 * providers when get() runs. The integer type picks the binding: 0 to 3 call AppModule2 methods,
 * and every other value calls provideBootStrapService on a ServiceModule. The four-argument
 * constructor fixes type 4 with a ServiceModule, while the five-argument one takes an AppModule2
 * and a chosen type. On every path a null result from the module method throws
 * NullPointerException, and nothing is cached between calls.
 */
package app.di;

import android.app.Application;

import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.WidgetHelper;
import app.config.RemoteConfigReader;
import app.database.AuthHeaderInterceptor;
import app.database.ServiceModule;
import app.faq.ContentPrefs;
import app.notifications.NotificationScheduler;
import app.prefs.UserPreferences;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import app.callara.CallaRaHelper;

import com.google.gson.Gson;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.restapi.BootStrapService;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceProviderFactory implements Provider {
    // Selects which binding get() produces.
    public final int type;
    /**
     * An AppModule2 for types 0 to 3 and a ServiceModule on the default path; each case casts it
     * before calling.
     */
    public final Object module;
    /**
     * Within each case the three providers are read in the order arg0, arg1, arg2, because Java
     * evaluates call arguments left to right, and their outputs are cast to that case's parameter
     * types.
     */
    public final Provider arg0Provider;
    public final Provider arg1Provider;
    public final Provider arg2Provider;

    /**
     * Type 4 matches no case label, so get() always reaches the default BootStrapService binding.
     */
    public ServiceProviderFactory(ServiceModule serviceModule, Provider provider, Provider provider2, Provider provider3) {
        this.type = 4;
        this.module = serviceModule;
        this.arg0Provider = provider;
        this.arg1Provider = provider2;
        this.arg2Provider = provider3;
    }

    @Override
    public Object get() {
        // For example, type 2 calls provideFeedingWidgetHelper with PlainPreferences,
        // FeedingTracker and FeedingWidgetScheduler taken from the three providers in turn.
        switch (this.type) {
            case 0: {
                NotificationScheduler notificationScheduler = ((AppModule2) this.module).provideNotificationScheduler((Application) this.arg0Provider.get(), (RemoteConfigReader) this.arg1Provider.get(), (UserPreferences) this.arg2Provider.get());
                Objects.requireNonNull(notificationScheduler, "Cannot return null from a non-@Nullable @Provides method");
                return notificationScheduler;
            }
            case 1: {
                NorleRaUtils norleRaUtils = ((AppModule2) this.module).provideNorleRaUtils((PlainPreferences) this.arg0Provider.get(), (FeedingWidgetScheduler) this.arg1Provider.get(), (ContentPrefs) this.arg2Provider.get());
                Objects.requireNonNull(norleRaUtils, "Cannot return null from a non-@Nullable @Provides method");
                return norleRaUtils;
            }
            case 2: {
                FeedingWidgetHelper feedingWidgetHelper = ((AppModule2) this.module).provideFeedingWidgetHelper((PlainPreferences) this.arg0Provider.get(), (FeedingTracker) this.arg1Provider.get(), (FeedingWidgetScheduler) this.arg2Provider.get());
                Objects.requireNonNull(feedingWidgetHelper, "Cannot return null from a non-@Nullable @Provides method");
                return feedingWidgetHelper;
            }
            case 3: {
                CallaRaHelper callaRaHelper = ((AppModule2) this.module).provideCallaRaHelper((PlainPreferences) this.arg0Provider.get(), (WidgetHelper) this.arg1Provider.get(), (DeviceRepository) this.arg2Provider.get());
                Objects.requireNonNull(callaRaHelper, "Cannot return null from a non-@Nullable @Provides method");
                return callaRaHelper;
            }
            default: {
                BootStrapService result = ((ServiceModule) this.module).provideBootStrapService((Gson) this.arg0Provider.get(), (AuthHeaderInterceptor) this.arg1Provider.get(), (SecureSharedPreferences) this.arg2Provider.get());
                // This explicit null check stands in for Objects.requireNonNull and has the same
                // outcome: a non-null result is returned, and null ends in a NullPointerException
                // carrying the same message.
                if (result != null) {
                    return result;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            }
        }
    }

    /**
     * Stores an AppModule2 for the bindings of types 0 to 3.
     */
    public ServiceProviderFactory(AppModule2 appModule, Provider provider, Provider provider2, Provider provider3, int type) {
        this.type = type;
        this.module = appModule;
        this.arg0Provider = provider;
        this.arg1Provider = provider2;
        this.arg2Provider = provider3;
    }
}
