/*
 * Serves three ServiceModule factories through one javax.inject.Provider type. Id 0 builds the BLE
 * device scanner, id 1 the GeneralService client, and any other id the PinService client. The two
 * stored providers are passed positionally, and their meaning depends on the id.
 */
package app.database;

import android.app.Application;

import com.google.gson.Gson;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.PinService;

import java.util.Objects;

import javax.inject.Provider;

import app.core.AppExecutors;
import app.securestore.SecureSharedPreferences;
import app.setup.BleDeviceScanner;

public final class ServiceProvider implements Provider {
  /**
   * For id 0 this must yield an Application; for the other ids the helpers cast its result to
   * Gson.
   */
  public final Provider application;

  /**
   * For id 0 this must yield AppExecutors; for the other ids its result is cast to
   * SecureSharedPreferences, and a mismatch fails with ClassCastException at get().
   */
  public final Provider repository;

  public final int providerId;

  public final ServiceModule module;

  public ServiceProvider(ServiceModule module, Provider application, Provider repository,
      int providerId) {
    this.providerId = providerId;
    switch (providerId) {
      case 0 :
        this.module = module;
        this.application = application;
        this.repository = repository;
        break;
      case 1 :
        this.module = module;
        this.application = application;
        this.repository = repository;
        break;
      case 2 :
        this.module = module;
        this.application = application;
        this.repository = repository;
        break;
      
      default:
        this.module = module;
        this.application = application;
        this.repository = repository;
    }
  }

  @Override
  public Object get() {
    // No caching here: each call with id 1 or higher builds a fresh OkHttp client and Retrofit
    // service in the module. For example, three get() calls with id 2 give three PinService
    // instances.
    switch (providerId) {
      case 0 :
        return provideDeviceManager(module, application, repository);
      case 1 :
        return provideGeneralService(module, application, repository);
      
      default:
        return providePinService(module, application, repository);
    }
  }

  private static BleDeviceScanner provideDeviceManager(ServiceModule instance,
      Provider applicationProvider, Provider<AppExecutors> executorsProvider) {
    return Objects.requireNonNull(instance.provideDeviceManager((Application) applicationProvider.get(), executorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static GeneralService provideGeneralService(ServiceModule instance,
      Provider gsonProvider, Provider secureSharedPreferencesProvider) {
    return Objects.requireNonNull(instance.provideGeneralService((Gson) gsonProvider.get(), (SecureSharedPreferences) secureSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static PinService providePinService(ServiceModule instance, Provider gsonProvider,
      Provider secureSharedPreferencesProvider) {
    return Objects.requireNonNull(instance.providePinService((Gson) gsonProvider.get(), (SecureSharedPreferences) secureSharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
