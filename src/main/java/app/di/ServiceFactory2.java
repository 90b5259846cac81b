/*
 * Provides one of two objects, depending on which constructor built it. The AppModule2 constructor
 * sets mode 0, and get then returns a WidgetHelper; the ServiceModule constructor sets mode 1, and
 * get then returns a HubbleService. In both cases the five held providers are resolved in order
 * and cast to the parameter types of the module method, so they must be passed in that same order.
 * Every get call asks the module again, so nothing is cached here.
 */
package app.di;

import android.app.Application;

import app.norlera.widget.FeedingWidgetHelper;
import app.norlera.widget.FeedingWidgetScheduler;
import app.norlera.widget.WidgetHelper;
import app.config.SubscriptionState;
import app.database.ServiceModule;
import app.database.SessionHolder;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.repository.NewProfileRepository;
import com.jalbebex.sdk.model.restapi.HubbleService;

import java.util.Objects;

import javax.inject.Provider;

public final class ServiceFactory2 implements Provider {
    /**
     * Fixed by the constructor overload, never changed afterwards. get takes the WidgetHelper
     * branch for 0 and the HubbleService branch for anything else.
     */
    public final int mode;
    public final Object module;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public ServiceFactory2(ServiceModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        mode = 1;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
                WidgetHelper widgetHelper = ((AppModule2) module).provideWidgetHelper((PlainPreferences) firstProvider.get(), (SubscriptionState) secondProvider.get(), (NewProfileRepository) thirdProvider.get(), (FeedingWidgetHelper) fourthProvider.get(), (FeedingWidgetScheduler) fifthProvider.get());
                // A null from the module method throws NullPointerException with this message
                // instead of being handed to the caller.
                Objects.requireNonNull(widgetHelper, "Cannot return null from a non-@Nullable @Provides method");
                return widgetHelper;
            default:
                // In this mode the providers must yield, in order, an Application, a Gson, a
                // SecureSharedPreferences, an AccountDao and a SessionHolder, or the casts throw
                // ClassCastException.
                HubbleService service = ((ServiceModule) module).provideHubbleService((Application) firstProvider.get(), (Gson) secondProvider.get(), (SecureSharedPreferences) thirdProvider.get(), (AccountDao) fourthProvider.get(), (SessionHolder) fifthProvider.get());
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
        }
    }

    public ServiceFactory2(AppModule2 module, Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider) {
        this.mode = 0;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }
}
