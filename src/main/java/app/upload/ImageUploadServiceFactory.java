/*
 * Holds the module and one provider for each argument of provideImageUploadService. On each get()
 * it fetches a value from every provider, passes them in that method's parameter order and returns
 * the result. So whether each service gets new dependencies depends on how the six providers
 * themselves cache. The providers are read only in get(), not at construction.
 */
package app.upload;

import android.app.Application;

import app.database.ServiceModule;
import app.database.SessionHolder;
import app.securestore.SecureSharedPreferences;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Provider of the upload API: each get() reads its six providers in the module method's order and
 * calls ServiceModule.provideImageUploadService again; the component caches it.
 */
public final class ImageUploadServiceFactory implements Provider<ImageUploadService> {
    public final ServiceModule module;
    public final Provider<Gson> gsonProvider;
    public final Provider<SecureSharedPreferences> settingsProvider;
    public final Provider<AccountDao> accountDaoProvider;
    public final Provider<SessionHolder> authProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<HubbleService> hubbleServiceProvider;

    public ImageUploadServiceFactory(ServiceModule module, Provider<Gson> gsonProvider,
                                     Provider<SecureSharedPreferences> settingsProvider, Provider<AccountDao> accountDaoProvider,
                                     Provider<SessionHolder> authProvider, Provider<Application> applicationProvider,
                                     Provider<HubbleService> hubbleServiceProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.settingsProvider = settingsProvider;
        this.accountDaoProvider = accountDaoProvider;
        this.authProvider = authProvider;
        this.applicationProvider = applicationProvider;
        this.hubbleServiceProvider = hubbleServiceProvider;
    }

    @Override
    public ImageUploadService get() {
        // Arguments are fetched left to right at call time. A provider that builds a new object
        // each time gives each new service its own instance.
        ImageUploadService service = module.provideImageUploadService(gsonProvider.get(), settingsProvider.get(),
                accountDaoProvider.get(), authProvider.get(), applicationProvider.get(), hubbleServiceProvider.get());
        // A null from the module throws NullPointerException with this message instead of reaching
        // the caller.
        return Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    }
}
