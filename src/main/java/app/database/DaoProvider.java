/*
 * Serves seventeen ServiceModule factory methods through one javax.inject.Provider type, choosing
 * the method by an integer id fixed at construction. The chosen method is fed whatever the stored
 * Provider returns. Ids 2, 10 and 12 expect that provider to yield an Application and produce the
 * BLE connection wrapper, SecureSharedPreferences and PlainPreferences. Every other id expects a
 * HubbleDb and fetches a DAO from it. Each get() reaches the module again with no caching here,
 * and a null result becomes a NullPointerException.
 */
package app.database;

import android.app.Application;

import com.jalbebex.sdk.model.db.AccountDao;
import com.jalbebex.sdk.model.db.MideNixDao;
import com.jalbebex.sdk.model.db.DailySummaryDao;
import com.jalbebex.sdk.model.db.DeviceCapabilityDao;
import com.jalbebex.sdk.model.db.DeviceDao;
import com.jalbebex.sdk.model.db.DndDao;
import com.jalbebex.sdk.model.db.EventDao;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.db.ImageTrackerDao;
import com.jalbebex.sdk.model.db.MediaDao;
import com.jalbebex.sdk.model.db.RemainderDao;
import com.jalbebex.sdk.model.db.EvriVoDao;
import com.jalbebex.sdk.model.db.SubscriptionDao;
import com.jalbebex.sdk.model.db.UserPlanDao;
import com.jalbebex.sdk.model.db.UserProfileDao;

import java.util.Objects;

import javax.inject.Provider;

import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import com.jalbebex.sdk.ble.BleConnectionWrapper;

/**
 * The provider field is a raw Provider, so the compiler does not catch a mismatch between an id
 * and the kind of provider supplied. The helper's typed parameter makes get() cast the result,
 * which fails with ClassCastException, for example when id 0 is given an Application provider.
 */
public final class DaoProvider implements Provider {
  // holds the database provider, or the application provider for the non-DAO ids
  public final Provider provider;

  /**
   * Chooses the factory in get(). Values 0 to 15 pick a specific one, and anything else, 16
   * included, builds the UserProfileDao.
   */
  public final int providerId;

  public final ServiceModule module;

  /**
   * Every branch, including the one for id 16, stores the same two arguments, so the id influences
   * only the dispatch in get().
   */
  public DaoProvider(ServiceModule module, Provider provider, int providerId) {
    this.providerId = providerId;
    switch (providerId) {
      case 0 :
        this.module = module;
        this.provider = provider;
        break;
      case 1 :
        this.module = module;
        this.provider = provider;
        break;
      case 2 :
        this.module = module;
        this.provider = provider;
        break;
      case 3 :
        this.module = module;
        this.provider = provider;
        break;
      case 4 :
        this.module = module;
        this.provider = provider;
        break;
      case 5 :
        this.module = module;
        this.provider = provider;
        break;
      case 6 :
        this.module = module;
        this.provider = provider;
        break;
      case 7 :
        this.module = module;
        this.provider = provider;
        break;
      case 8 :
        this.module = module;
        this.provider = provider;
        break;
      case 9 :
        this.module = module;
        this.provider = provider;
        break;
      case 10 :
        this.module = module;
        this.provider = provider;
        break;
      case 11 :
        this.module = module;
        this.provider = provider;
        break;
      case 12 :
        this.module = module;
        this.provider = provider;
        break;
      case 13 :
        this.module = module;
        this.provider = provider;
        break;
      case 14 :
        this.module = module;
        this.provider = provider;
        break;
      case 15 :
        this.module = module;
        this.provider = provider;
        break;
      case 16 :
        this.module = module;
        this.provider = provider;
        break;
      
      default:
        this.module = module;
        this.provider = provider;
    }
  }

  @Override
  public Object get() {
    // Ids follow the order of the helpers below: 0 AccountDao, 1 MideNixDao, 2 BLE wrapper, 3
    // DailySummaryDao, and so on through 15 UserPlanDao. For example, id 9 yields the MediaDao,
    // and id 16 or 40 falls to the UserProfileDao.
    switch (providerId) {
      case 0 :
        return provideAccountDao(module, provider);
      case 1 :
        return provideMideNixDao(module, provider);
      case 2 :
        return provideBleManager(module, provider);
      case 3 :
        return provideDailySummaryDao(module, provider);
      case 4 :
        return provideDeviceCapabilityDao(module, provider);
      case 5 :
        return provideDeviceDao(module, provider);
      case 6 :
        return provideDndDao(module, provider);
      case 7 :
        return provideEventDao(module, provider);
      case 8 :
        return provideImageTrackerDao(module, provider);
      case 9 :
        return provideMediaDao(module, provider);
      case 10 :
        return providePrefs(module, provider);
      case 11 :
        return provideRemainderDao(module, provider);
      case 12 :
        return provideCorePrefs(module, provider);
      case 13 :
        return provideEvriVoDao(module, provider);
      case 14 :
        return provideSubscriptionDao(module, provider);
      case 15 :
        return provideUserPlanDao(module, provider);
      
      default:
        // Reached for 16 and for any unlisted id, so an out-of-range id does not throw here but
        // builds the UserProfileDao.
        return provideUserProfileDao(module, provider);
    }
  }

  private static AccountDao provideAccountDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    // appDatabaseProvider.get() runs first, so a provider that fails or hands back another type
    // stops the call before the module is reached. The module's DAO is then checked for null.
    return Objects.requireNonNull(instance.provideAccountDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static MideNixDao provideMideNixDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideMideNixDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Id 2: the provider must yield an Application, from which the module builds a new BLE
   * connection wrapper on every call.
   */
  private static BleConnectionWrapper provideBleManager(ServiceModule instance,
      Provider<Application> applicationProvider) {
    return Objects.requireNonNull(instance.provideBleManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The DAO helpers from here on differ only in which HubbleDb accessor the module invokes. A new
   * DAO needs a new helper and a new case in get(); the constructor's default branch already
   * stores the arguments for a fresh id.
   */
  private static DailySummaryDao provideDailySummaryDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideDailySummaryDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static DeviceCapabilityDao provideDeviceCapabilityDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideDeviceCapabilityDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static DeviceDao provideDeviceDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideDeviceDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static DndDao provideDndDao(ServiceModule instance, Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideDndDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static EventDao provideEventDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideEventDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static ImageTrackerDao provideImageTrackerDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideImageTrackerDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static MediaDao provideMediaDao(ServiceModule instance, Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideMediaDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Id 10: besides returning the secure preferences, the module call reads the stored pin set and
   * hands it to SdkUtils, so every get() with this id repeats that step.
   */
  private static SecureSharedPreferences providePrefs(ServiceModule instance,
      Provider<Application> applicationProvider) {
    return Objects.requireNonNull(instance.providePrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static RemainderDao provideRemainderDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideRemainderDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Id 12: builds a new PlainPreferences from the Application on each call.
   */
  private static PlainPreferences provideCorePrefs(ServiceModule instance,
      Provider<Application> applicationProvider) {
    return Objects.requireNonNull(instance.provideCorePrefs(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static EvriVoDao provideEvriVoDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideEvriVoDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static SubscriptionDao provideSubscriptionDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideSubscriptionDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static UserPlanDao provideUserPlanDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    return Objects.requireNonNull(instance.provideUserPlanDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static UserProfileDao provideUserProfileDao(ServiceModule instance,
      Provider<HubbleDb> appDatabaseProvider) {
    // Target of the default branch; like the other DAO helpers, it needs a provider that yields
    // the database.
    return Objects.requireNonNull(instance.provideUserProfileDao(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
