/*
 * Builds and hands out the app's shared objects: Gson, the preference stores, the database and its
 * DAOs, the REST services, two repositories, the MQTT connection and the BLE client. The
 * constructor keeps the module and the Application, then initialize creates one Provider per
 * dependency and passes earlier providers into later factories, so a get() pulls its own inputs
 * only when it runs. Most providers are wrapped in DoubleCheck, which calls its factory on the
 * first get() and returns that result from then on. The database provider and the two repository
 * providers are not wrapped, so each of their get() calls goes through the factory again.
 */
package app.database;

import android.app.Application;

import app.core.AppExecutors;
import app.di.ConnectionFactory;
import app.di.DatabaseProviderFactory;
import app.di.ServiceFactory2;
import app.di.ServiceProviderFactory;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import app.setup.BleDeviceScanner;
import app.upload.ImageUploadServiceFactory;

import com.google.gson.Gson;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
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
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.repository.AccountRepository_Factory;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.repository.DeviceRepository_Factory;
import com.jalbebex.sdk.model.restapi.BootStrapService;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;
import com.jalbebex.sdk.model.restapi.PinService;
import com.jalbebex.sdk.mqtt.MqttConnection;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent with providers wired by hand. Each accessor except application() and
 * hubbleDb() returns get() on the matching field, so caching follows how that field was built in
 * initialize.
 */
public final class DaggerHubbleComponent implements HubbleComponent {
    /**
     * Built by the same DaoProvider class as the DAOs, but from applicationProvider rather than
     * hubbleDbProvider. All five REST service providers take it.
     */
    public Provider<SecureSharedPreferences> settingsProvider;

    /**
     * Every DAO provider is built on this uncached provider, but each DAO provider is cached
     * itself.
     */
    public Provider<HubbleDb> hubbleDbProvider;

    public Provider<AccountDao> accountDaoProvider;

    /**
     * Built by CoreProvider from the module alone. It must exist before the hubble and
     * image-upload services, which both take it.
     */
    public Provider<SessionHolder> authProvider;

    public Provider<HubbleService> hubbleServiceProvider;

    public Provider<ImageUploadService> imageUploadServiceProvider;

    public Provider<PinService> pinServiceProvider;

    public Provider<AuthHeaderInterceptor> authHeaderInterceptorProvider;

    public Provider<BootStrapService> bootStrapServiceProvider;

    public Provider<GeneralService> generalServiceProvider;

    public Provider<SubscriptionDao> subscriptionDaoProvider;

    public Provider<UserPlanDao> userPlanDaoProvider;

    /**
     * Shared input of the device and account repositories, the MQTT connection and
     * cloudConfigProvider.
     */
    public Provider<AppExecutors> preferenceStoreProvider;

    public Provider<DeviceDao> deviceDaoProvider;

    public Provider<EventDao> eventDaoProvider;

    public Provider<DndDao> dndDaoProvider;

    public Provider<RemainderDao> reminderDaoProvider;

    public Provider<ImageTrackerDao> imageTrackerDaoProvider;

    public Provider<DeviceRepository> deviceRepositoryProvider;

    public Provider<AccountRepository> accountRepositoryProvider;

    public Provider<MqttConnection> mqttConnectionProvider;

    public Provider<PlainPreferences> appConfigProvider;

    /**
     * Unlike the other ServiceProvider uses, which take Gson and settings, this one is built from
     * the application and preferenceStoreProvider.
     */
    public Provider<BleDeviceScanner> cloudConfigProvider;

    /**
     * Built by DaoProvider from applicationProvider, not from the database.
     */
    public Provider<BleConnectionWrapper> bleClientProvider;

    public Provider<UserProfileDao> userProfileDaoProvider;

    public Provider<MideNixDao> mideNixDaoProvider;

    public Provider<MediaDao> mediaDaoProvider;

    public Provider<DailySummaryDao> dailySummaryDaoProvider;

    public Provider<EvriVoDao> evriVoDaoProvider;

    public Provider<DeviceCapabilityDao> deviceCapabilityDaoProvider;

    /**
     * Returned as is by application(). It is the same object that applicationProvider wraps.
     */
    public final Application application;

    /**
     * Only hubbleDb() reads this field. initialize gets the module as a parameter instead.
     */
    public final ServiceModule appModule;

    public Provider<Application> applicationProvider;

    /**
     * Input of the hubble, image-upload, pin, bootstrap and general service providers, so all of
     * them share one Gson.
     */
    public Provider<Gson> gsonProvider;

    /**
     * The fields are set before initialize runs. initialize itself reads only the parameters.
     */
    public DaggerHubbleComponent(ServiceModule appModuleParam, Application applicationParam) {
        this.appModule = appModuleParam;
        this.application = applicationParam;
        initialize(appModuleParam, applicationParam);
    }

    /**
     * Assigns every Provider field once. The order matters because Java passes a field's current
     * value: a provider handed to a factory before its own assignment would be captured as null.
     * For example, hubbleDbProvider is assigned before the first DAO provider that takes it.
     */
    private void initialize(final ServiceModule appModuleParam,
                            final Application applicationParam) {
        // Wraps the existing Application so factories that expect a Provider can receive it. Every
        // get() returns this same object.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // DoubleCheck caches the first get() result, so every later call on this component returns
        // that same instance, even from several threads.
        this.gsonProvider = DoubleCheck.provider(new CoreProvider(appModuleParam, 1));
        // The last int argument picks what the shared provider class yields. Keep it matched to
        // the field it is assigned to when lines are moved or added.
        this.settingsProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, applicationProvider, 10));
        // This provider is not wrapped in DoubleCheck, so each get() goes through the factory
        // again. Any single-database guarantee must come from the module.
        this.hubbleDbProvider = new DatabaseProviderFactory(appModuleParam, applicationProvider);
        // Feeds the hubble and image-upload services and the account repository, so it must come
        // before all three.
        this.accountDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 0));
        this.authProvider = DoubleCheck.provider(new CoreProvider(appModuleParam, 3));
        this.hubbleServiceProvider = DoubleCheck.provider(new ServiceFactory2(appModuleParam, applicationProvider, gsonProvider, settingsProvider, accountDaoProvider, authProvider));
        // Takes hubbleServiceProvider as well as the inputs of that service, so it has to stay
        // after that assignment.
        this.imageUploadServiceProvider = DoubleCheck.provider(new ImageUploadServiceFactory(appModuleParam, gsonProvider, settingsProvider, accountDaoProvider, authProvider, applicationProvider, hubbleServiceProvider));
        // The same ServiceProvider class also builds generalServiceProvider and
        // cloudConfigProvider, and each time the trailing int picks which one.
        this.pinServiceProvider = DoubleCheck.provider(new ServiceProvider(appModuleParam, gsonProvider, settingsProvider, 2));
        // The only provider here that takes this interceptor is bootStrapServiceProvider on the
        // next line.
        this.authHeaderInterceptorProvider = DoubleCheck.provider(new CoreProvider(appModuleParam, 2));
        this.bootStrapServiceProvider = DoubleCheck.provider(new ServiceProviderFactory(appModuleParam, gsonProvider, authHeaderInterceptorProvider, settingsProvider));
        this.generalServiceProvider = DoubleCheck.provider(new ServiceProvider(appModuleParam, gsonProvider, settingsProvider, 1));
        this.subscriptionDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 14));
        this.userPlanDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 15));
        // Has to be assigned before the repositories, mqttConnectionProvider and
        // cloudConfigProvider, which all capture it.
        this.preferenceStoreProvider = DoubleCheck.provider(new CoreProvider(appModuleParam, 0));
        this.deviceDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 5));
        this.eventDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 7));
        this.dndDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 6));
        this.reminderDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 11));
        this.imageTrackerDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 8));
        // The repository factories are not cached, so each get() builds a new repository.
        // mqttConnectionProvider below is cached, so it asks for them only once.
        this.deviceRepositoryProvider = DeviceRepository_Factory.create(hubbleServiceProvider, preferenceStoreProvider,hubbleDbProvider, applicationProvider, deviceDaoProvider);
        // Also takes generalServiceProvider, so that provider has to be assigned first.
        this.accountRepositoryProvider = AccountRepository_Factory.create(hubbleServiceProvider, generalServiceProvider,accountDaoProvider, preferenceStoreProvider, hubbleDbProvider, applicationProvider);
        // Must come after both repository providers and preferenceStoreProvider, which it
        // captures.
        this.mqttConnectionProvider = DoubleCheck.provider(new ConnectionFactory(appModuleParam, applicationProvider, deviceRepositoryProvider, preferenceStoreProvider, accountRepositoryProvider));
        // Built like settingsProvider, from DaoProvider and applicationProvider. Only the int
        // differs.
        this.appConfigProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, applicationProvider, 12));
        // Captures preferenceStoreProvider, which is already set at this point.
        this.cloudConfigProvider = DoubleCheck.provider(new ServiceProvider(appModuleParam, applicationProvider, preferenceStoreProvider, 0));
        this.bleClientProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, applicationProvider, 2));
        // The DAO providers from here on are not inputs to any other provider, so their order
        // among themselves does not matter.
        this.userProfileDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 16));
        this.mideNixDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 1));
        this.mediaDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 9));
        this.dailySummaryDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 3));
        this.evriVoDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 13));
        this.deviceCapabilityDaoProvider = DoubleCheck.provider(new DaoProvider(appModuleParam, hubbleDbProvider, 4));
    }


    /**
     * Returns the same cached AccountDao that the services and the account repository were given.
     */
    @Override
    public AccountDao accountDao() {
        return accountDaoProvider.get();
    }

    @Override
    public HubbleService hubbleService() {
        // DoubleCheck makes this the same instance that imageUploadServiceProvider captured.
        return hubbleServiceProvider.get();
    }

    @Override
    public EvriVoDao evriVoDao() {
        return evriVoDaoProvider.get();
    }

    @Override
    public MqttConnection mqttConnection() {
        return mqttConnectionProvider.get();
    }

    @Override
    public DailySummaryDao dailySummaryDao() {
        return dailySummaryDaoProvider.get();
    }

    @Override
    public MediaDao mediaDao() {
        return mediaDaoProvider.get();
    }

    @Override
    public AuthHeaderInterceptor authHeaderInterceptor() {
        // The same interceptor that bootStrapServiceProvider was built with.
        return authHeaderInterceptorProvider.get();
    }

    @Override
    public BleConnectionWrapper bleClient() {
        return bleClientProvider.get();
    }

    @Override
    public Application application() {
        // Returns the instance given to the constructor. It does not use applicationProvider.
        return this.application;
    }

    @Override
    public DeviceCapabilityDao deviceCapabilityDao() {
        return deviceCapabilityDaoProvider.get();
    }

    @Override
    public UserProfileDao userProfileDao() {
        return userProfileDaoProvider.get();
    }

    @Override
    public ImageTrackerDao imageTrackerDao() {
        return imageTrackerDaoProvider.get();
    }

    @Override
    public HubbleDb hubbleDb() {
        // Calls the module directly on every use instead of going through hubbleDbProvider. A null
        // from the module makes Preconditions.checkNotNull throw a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(appModule.provideHubbleDb(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GeneralService generalService() {
        // The same instance that the account repository received.
        return generalServiceProvider.get();
    }

    @Override
    public DeviceDao deviceDao() {
        return deviceDaoProvider.get();
    }

    @Override
    public ImageUploadService imageUploadService() {
        return imageUploadServiceProvider.get();
    }

    @Override
    public SubscriptionDao subscriptionDao() {
        return subscriptionDaoProvider.get();
    }

    @Override
    public UserPlanDao userPlanDao() {
        return userPlanDaoProvider.get();
    }

    @Override
    public RemainderDao reminderDao() {
        return reminderDaoProvider.get();
    }

    @Override
    public BleDeviceScanner cloudConfig() {
        return cloudConfigProvider.get();
    }

    @Override
    public EventDao eventDao() {
        return eventDaoProvider.get();
    }

    @Override
    public BootStrapService bootStrapService() {
        return bootStrapServiceProvider.get();
    }

    @Override
    public MideNixDao mideNixDao() {
        return mideNixDaoProvider.get();
    }

    @Override
    public AppExecutors preferenceStore() {
        // The same cached instance that the repositories, the MQTT connection and cloudConfig were
        // given.
        return preferenceStoreProvider.get();
    }

    @Override
    public SecureSharedPreferences settingsProvider() {
        // Returns the stored settings object, not its Provider. It is the instance the REST
        // services were built with.
        return settingsProvider.get();
    }

    @Override
    public PinService pinService() {
        return pinServiceProvider.get();
    }

    @Override
    public DndDao dndDao() {
        return dndDaoProvider.get();
    }

    @Override
    public PlainPreferences appConfig() {
        return appConfigProvider.get();
    }

    public static final class Builder {
        public Application application;

        public Builder() {
        }
    }
}
