/*
 * Acts as a Dagger module that builds the app's shared dependencies: DAO accessors taken from the
 * injected HubbleDb, Retrofit clients for the bootstrap, general, main, upload and pin endpoints,
 * two preference stores, and the BLE, Wi-Fi discovery and MQTT helpers. Most network providers
 * choose a base URL from a stored bootstrap JSON response and fall back to an AppConfig default;
 * the main, general and pin clients also install a TLSv1.2 socket factory over the platform trust
 * manager. One SessionHolder is shared by the HubbleService and ImageUploadService providers and
 * the token-refresh authenticators they create. Every service provider takes
 * SecureSharedPreferences, so Dagger always runs providePrefs, which registers the pin names,
 * before any of these clients is built.
 */
package app.database;

import android.app.Application;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.sdk.ble.BleConnectionWrapper;
import com.jalbebex.sdk.discover.WiFiDiscovery;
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
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.restapi.BootStrapService;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;
import com.jalbebex.sdk.model.restapi.PinService;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.sdk.mqtt.MqttConnection;
import com.jalbebex.sdk.security.SdkUtils;

import dagger.Module;
import dagger.Provides;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.config2.AppConfig;
import app.core.AppExecutors;
import logging.AppLogger;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import app.setup.BleDeviceScanner;
import app.setup.BleSetupHelper;
import app.support2.ApiResponseCallAdapterFactory;
import app.tls.PinnedKeys;
import app.tls.ProtocolSocketFactory;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import kotlin.jvm.internal.Intrinsics;



@Module
public class ServiceModule extends DatabaseModule {

    public static final int DEFAULT_INDEX = 0;


    /**
     * Each DAO provider just asks the injected HubbleDb for its accessor; because of the singleton
     * scope the accessor is fetched once and reused.
     */
    @Provides
    @Singleton
    public SubscriptionDao provideSubscriptionDao(HubbleDb appDatabase) {
        return appDatabase.subscriptionDao();
    }

    @Provides
    @Singleton
    public UserPlanDao provideUserPlanDao(HubbleDb appDatabase) {
        return appDatabase.userPlanDao();
    }

    @Provides
    @Singleton
    public UserProfileDao provideUserProfileDao(HubbleDb appDatabase) {
        return appDatabase.userProfileDao();
    }

    /**
     * Taking HubbleService as a parameter forces provideHubbleService to run first, so by the time
     * discovery exists the shared SessionHolder already holds the service.
     */
    @Provides
    @Singleton
    public WiFiDiscovery provideWiFiDiscovery(Application application, AppExecutors executors, HubbleService service) {
        return new WiFiDiscovery(application, executors, service);
    }

    /**
     * The single SessionHolder is what lets the token-refresh authenticators reach HubbleService,
     * which is created after them and stored into this holder.
     */
    @Provides
    @Singleton
    public SessionHolder provideServiceHolder() {
        return new SessionHolder();
    }

    @Provides
    @Singleton
    public AccountDao provideAccountDao(HubbleDb appDatabase) {
        return appDatabase.accountDao();
    }

    /**
     * Supplies the one AppExecutors instance that Wi-Fi discovery, BLE scanning, BLE setup and the
     * MQTT connection all receive.
     */
    @Provides
    @Singleton
    public AppExecutors provideSessionStore() {
        return new AppExecutors();
    }

    @Provides
    @Singleton
    public MideNixDao provideMideNixDao(HubbleDb appDatabase) {
        return appDatabase.mideNixDao();
    }

    @Provides
    @Singleton
    public BleConnectionWrapper provideBleManager(Application application) {
        return new BleConnectionWrapper(application);
    }

    @Provides
    @Singleton
    public BleDeviceScanner provideDeviceManager(Application application, AppExecutors appExecutors) {
        return new BleDeviceScanner(application, appExecutors);
    }

    /**
     * Builds the bootstrap client with the auth header interceptor and VARIANT_0, OkHttp's default
     * socket factory and timeouts, and no authenticator.
     */
    @Provides
    @Singleton
    public BootStrapService provideBootStrapService(Gson gson, AuthHeaderInterceptor authHeaderInterceptor,
                                             SecureSharedPreferences sharedPreferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // OkHttp runs application interceptors in the order they are added, so the auth header
        // interceptor sees each outgoing request before VARIANT_0 does.
        builder.addInterceptor(authHeaderInterceptor);
        builder.addInterceptor(RequestRebuildInterceptor.VARIANT_0);
        OkHttpClient client = builder.build();
        // A stored override wins over AppConfig.bootstrapUrl and is also written to
        // AppConfig.currentUrl as a side effect; with no override currentUrl is left untouched, so
        // code reading it only sees the override after this provider has run.
        String bootStrapURL = sharedPreferences.getString("prefs.bootstrap_server", null);
        if (bootStrapURL == null) {
            // use default
            bootStrapURL = AppConfig.bootstrapUrl;
        } else {
            // use overridden one
            AppConfig.currentUrl = bootStrapURL;
        }
        // Retrofit rejects a base URL whose path does not end in a slash, so a stored override
        // such as a host with path "/api" fails here while "/api/" is accepted.
        Retrofit.Builder builderAPIService = new Retrofit.Builder();
        builderAPIService.baseUrl(bootStrapURL);
        // Scalars is registered before Gson so String and primitive bodies are handled by it; Gson
        // would otherwise claim every type because it accepts any class.
        builderAPIService.addConverterFactory(ScalarsConverterFactory.create());
        Objects.requireNonNull(gson, "gson == null");
        builderAPIService.addConverterFactory(GsonConverterFactory.create(gson));
        // This client gets only the ApiResponse call adapter, so its interface methods must return
        // types that factory handles.
        ApiResponseCallAdapterFactory factory = new ApiResponseCallAdapterFactory();
        builderAPIService.addCallAdapterFactory(factory);
        builderAPIService.client(client);
        return builderAPIService.build().create(BootStrapService.class);
    }

    @Provides
    @Singleton
    public DailySummaryDao provideDailySummaryDao(HubbleDb appDatabase) {
        return appDatabase.dailySummaryDao();
    }

    @Provides
    @Singleton
    public DeviceCapabilityDao provideDeviceCapabilityDao(HubbleDb appDatabase) {
        return appDatabase.deviceCapabilityDao();
    }

    @Provides
    @Singleton
    public DeviceDao provideDeviceDao(HubbleDb appDatabase) {
        return appDatabase.deviceDao();
    }

    @Provides
    @Singleton
    public DndDao provideDndDao(HubbleDb appDatabase) {
        return appDatabase.dndDao();
    }

    @Provides
    @Singleton
    public EventDao provideEventDao(HubbleDb appDatabase) {
        return appDatabase.eventDao();
    }

    /**
     * Resolves the base URL from the stored bootstrap response's API URL; a missing preference, a
     * null parse result or malformed JSON (logged) all leave AppConfig.apiServerUrl in place.
     */
    @Provides
    @Singleton
    public GeneralService provideGeneralService(Gson gson, SecureSharedPreferences sharedPreferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String serverURL = AppConfig.apiServerUrl;
        String bootStrapResponseString = sharedPreferences.getString("prefs.bootstrap_response", null);
        if (bootStrapResponseString != null) {
            try {
                BootStrapURLResponse bootStrapURLResponse = gson.fromJson(bootStrapResponseString, BootStrapURLResponse.class);
                if (bootStrapURLResponse != null) {
                    serverURL = bootStrapURLResponse.getApiURL();
                }
            } catch (JsonSyntaxException ex) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(ex));
            }
        }
        try {
            // Initialising with a null KeyStore makes the factory use the platform's default trust
            // store.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // The check expects exactly one X509TrustManager; the IllegalStateException it throws
            // is not among the caught types here, so in this provider it propagates and the
            // GeneralService cannot be built.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            // The context is initialised with no key managers and the default SecureRandom, so
            // only server certificates are verified, by the trust manager above.
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            ProtocolSocketFactory tlsSocketFactory = new ProtocolSocketFactory(sslSocketFactory);
            // OkHttp takes the trust manager alongside the factory so it can clean and verify
            // certificate chains with the same trust store the socket uses.
            builder.sslSocketFactory(tlsSocketFactory, trustManager); // add all cert protections.
        } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
            AppLogger.INSTANCE.e(Log.getStackTraceString(e));
        }
        // VARIANT_1 is added after TLS setup; each service in this module gets its own interceptor
        // variant.
        builder.addInterceptor(RequestRebuildInterceptor.VARIANT_1);
        OkHttpClient client = builder.build();
        Retrofit.Builder builderAPIService = new Retrofit.Builder();
        builderAPIService.baseUrl(serverURL);
        builderAPIService.addConverterFactory(ScalarsConverterFactory.create());
        Objects.requireNonNull(gson, "gson == null");
        builderAPIService.addConverterFactory(GsonConverterFactory.create(gson));
        ApiResponseCallAdapterFactory factory = new ApiResponseCallAdapterFactory();
        builderAPIService.addCallAdapterFactory(factory);
        builderAPIService.client(client);
        return builderAPIService.build().create(GeneralService.class);
    }

    /**
     * Lenient mode lets fromJson accept relaxed JSON such as unquoted names or single-quoted
     * strings; the same instance parses stored bootstrap responses and backs every Retrofit
     * converter here.
     */
    @Provides
    @Singleton
    public Gson provideGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        return builder.create();
    }

    /**
     * Shown only as a dependency of the bootstrap client; being a singleton, any other consumer
     * receives this same interceptor object.
     */
    @Provides
    @Singleton
    public AuthHeaderInterceptor provideAuthInterceptor() {
        AuthHeaderInterceptor authInterceptor = new AuthHeaderInterceptor();
        return authInterceptor;
    }

    /**
     * Builds the main API client: same URL resolution as the general client, the same TLS setup,
     * an error interceptor, VARIANT_2, a token-refresh authenticator, and both ApiResponse and
     * RxJava2 call adapters.
     */
    @Provides
    @Singleton
    public HubbleService provideHubbleService(Application application, Gson gson, SecureSharedPreferences sharedPreferences, AccountDao accountDao, SessionHolder sessionHolder) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String serverURL = AppConfig.apiServerUrl;
        String bootStrapResponseString = sharedPreferences.getString("prefs.bootstrap_response", null);
        if (bootStrapResponseString != null) {
            try {
                BootStrapURLResponse bootStrapURLResponse = gson.fromJson(bootStrapResponseString, BootStrapURLResponse.class);
                if (bootStrapURLResponse != null) {
                    serverURL = bootStrapURLResponse.getApiURL();
                }
            } catch (JsonSyntaxException ex) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(ex));
            }
        }

        // The authenticator is created before the service exists; it holds sessionHolder, which is
        // filled in on the return line below.
        TokenRefreshAuthenticator refreshAuthenticator = new TokenRefreshAuthenticator(sessionHolder,
                application, sharedPreferences, accountDao);

        // The outer catch also traps the IllegalStateException from the trust-manager check and
        // any other runtime failure, so this client is still built, with the default socket
        // factory, where the general client would fail instead.
        try {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                ProtocolSocketFactory tlsSocketFactory = new ProtocolSocketFactory(sslSocketFactory);
                builder.sslSocketFactory(tlsSocketFactory, trustManager); // add all cert protections.
            } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(e));
            }
        } catch (Exception exception) {
            AppLogger.INSTANCE.e(Log.getStackTraceString(exception));
        }

        // ResponseErrorInterceptor is added before VARIANT_2, so it sees requests first and
        // responses last.
        builder.addInterceptor(new ResponseErrorInterceptor());
        builder.addInterceptor(RequestRebuildInterceptor.VARIANT_2);
        // OkHttp calls the authenticator when a response comes back 401, giving it the chance to
        // return a retried request with fresh credentials.
        builder.authenticator(refreshAuthenticator);
        OkHttpClient client = builder.build();
        Retrofit.Builder builderAPIService = new Retrofit.Builder();
        builderAPIService.baseUrl(serverURL);
        builderAPIService.addConverterFactory(ScalarsConverterFactory.create());
        Objects.requireNonNull(gson, "gson == null");
        builderAPIService.addConverterFactory(GsonConverterFactory.create(gson));
        ApiResponseCallAdapterFactory factory = new ApiResponseCallAdapterFactory();
        builderAPIService.addCallAdapterFactory(factory);
        // Retrofit asks call adapter factories in registration order and uses the first one that
        // returns an adapter, so the ApiResponse factory gets first chance and RxJava2 types fall
        // through to it.
        RxJava2CallAdapterFactory adapterFactory = RxJava2CallAdapterFactory.create();
        builderAPIService.addCallAdapterFactory(adapterFactory);
        builderAPIService.client(client);
        // The assignment stores the created service in the shared holder and returns that same
        // object, which is what makes it reachable from the authenticators built with this holder.
        return sessionHolder.service = builderAPIService.build().create(HubbleService.class);
    }

    @Provides
    @Singleton
    public ImageTrackerDao provideImageTrackerDao(HubbleDb appDatabase) {
        return appDatabase.imageTrackerDao();
    }

    /**
     * Uses the upload URL from the stored bootstrap response, falling back to
     * AppConfig.uploadServerUrl on a missing preference, null result or malformed JSON; unlike the
     * main client it sets no custom TLS socket factory.
     */
    @Provides
    @Singleton
    public ImageUploadService provideImageUploadService(Gson gson, SecureSharedPreferences sharedPreferences, AccountDao accountDao, SessionHolder sessionHolder, Application application, HubbleService hubbleService) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String serverURL = AppConfig.uploadServerUrl;
        String bootStrapResponseString = sharedPreferences.getString("prefs.bootstrap_response", null);
        if (bootStrapResponseString != null) {
            try {
                BootStrapURLResponse bootStrapURLResponse = gson.fromJson(bootStrapResponseString, BootStrapURLResponse.class);
                if (bootStrapURLResponse != null) {
                    serverURL = bootStrapURLResponse.getUploadURL();
                }
            } catch (JsonSyntaxException ex) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(ex));
            }
        }
        TokenRefreshAuthenticator refreshAuthenticator = new TokenRefreshAuthenticator(sessionHolder,
                application, sharedPreferences, accountDao);
        builder.addInterceptor(RequestRebuildInterceptor.VARIANT_3);
        // Timeouts are raised above OkHttp's ten-second defaults: 60 seconds between reads and 90
        // seconds to connect.
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        builder.readTimeout(60L, unit);
        builder.connectTimeout(90L, unit);
        // This client gets its own authenticator instance, but it wraps the same SessionHolder,
        // preferences and AccountDao as the main client's.
        builder.authenticator(refreshAuthenticator);
        OkHttpClient client = builder.build();
        Retrofit.Builder builderAPIService = new Retrofit.Builder();
        builderAPIService.baseUrl(serverURL);
        builderAPIService.addConverterFactory(ScalarsConverterFactory.create());
        Objects.requireNonNull(gson, "gson == null");
        builderAPIService.addConverterFactory(GsonConverterFactory.create(gson));
        ApiResponseCallAdapterFactory factory = new ApiResponseCallAdapterFactory();
        builderAPIService.addCallAdapterFactory(factory);
        builderAPIService.client(client);
        Retrofit retrofit = builderAPIService.build();
        // HubbleService is injected, so its provider has already run and stored this same
        // singleton instance in the holder; the assignment writes the same reference again.
        sessionHolder.service = hubbleService;
        return retrofit.create(ImageUploadService.class);
    }

    /**
     * Like Wi-Fi discovery, BLE setup depends on HubbleService, so creating it also ensures the
     * shared SessionHolder holds the service.
     */
    @Provides
    @Singleton
    public BleSetupHelper provideBleSetupHelper(Application application, AppExecutors executors, HubbleService service) {
        return new BleSetupHelper(application, executors, service);
    }

    @Provides
    @Singleton
    public MediaDao provideMediaDao(HubbleDb appDatabase) {
        return appDatabase.mediaDao();
    }

    /**
     * The repositories are injected from elsewhere in the component; this provider only wires them
     * with the shared executors.
     */
    @Provides
    @Singleton
    public MqttConnection provideMqttConnection(Application application, DeviceRepository deviceRepository,
                                         AppExecutors appExecutors, AccountRepository accountRepository) {
        return new MqttConnection(application, deviceRepository, appExecutors, accountRepository);
    }

    /**
     * Besides creating the encrypted preference store, this provider registers the pin names with
     * SdkUtils, and every network provider here depends on its result, so registration precedes
     * them all.
     */
    @Provides
    @Singleton
    public SecureSharedPreferences providePrefs(Application application) {
        SecureSharedPreferences pref = new SecureSharedPreferences(application);
        // fall back to the default pinned set when none is stored
        Set<String> pinnedSet = pref.getStringSet("pinset", PinnedKeys.pinnedHashes);
        // The array is sized from the set and filled in the set's iteration order, so a stored set
        // of three hashes yields a three-element array, and an empty set yields a zero-length
        // array.
        String[] pinNames = new String[pinnedSet.size()];
        System.arraycopy(pinnedSet.toArray(), 0, pinNames, 0, pinnedSet.size());
        SdkUtils.setPinNamesSafe(pinNames);
        return pref;
    }

    /**
     * Mirrors the main client's URL resolution and TLS setup, including the outer catch, but adds
     * only VARIANT_4 and has no authenticator or RxJava2 adapter.
     */
    @Provides
    @Singleton
    public PinService providePinService(Gson gson, SecureSharedPreferences sharedPreferences) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String serverURL = AppConfig.apiServerUrl;
        String bootStrapResponseString = sharedPreferences.getString("prefs.bootstrap_response", null);
        if (bootStrapResponseString != null) {
            try {
                BootStrapURLResponse bootStrapURLResponse = gson.fromJson(bootStrapResponseString, BootStrapURLResponse.class);
                if (bootStrapURLResponse != null) {
                    serverURL = bootStrapURLResponse.getApiURL();
                }
            } catch (JsonSyntaxException ex) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(ex));
            }
        }
        try {
            try {
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init((KeyStore) null);
                TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                    throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
                }
                X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
                SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                sslContext.init(null, new TrustManager[]{trustManager}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                ProtocolSocketFactory tlsSocketFactory = new ProtocolSocketFactory(sslSocketFactory);
                builder.sslSocketFactory(tlsSocketFactory, trustManager); // add all cert protections.
            } catch (NoSuchAlgorithmException | KeyStoreException | KeyManagementException e) {
                AppLogger.INSTANCE.e(Log.getStackTraceString(e));
            }
        } catch (Exception exception) {
            AppLogger.INSTANCE.e(Log.getStackTraceString(exception));
        }
        builder.addInterceptor(RequestRebuildInterceptor.VARIANT_4);
        OkHttpClient client = builder.build();
        Retrofit.Builder builderAPIService = new Retrofit.Builder();
        builderAPIService.baseUrl(serverURL);
        builderAPIService.addConverterFactory(ScalarsConverterFactory.create());
        Objects.requireNonNull(gson, "gson == null");
        builderAPIService.addConverterFactory(GsonConverterFactory.create(gson));
        ApiResponseCallAdapterFactory factory = new ApiResponseCallAdapterFactory();
        builderAPIService.addCallAdapterFactory(factory);
        builderAPIService.client(client);
        return builderAPIService.build().create(PinService.class);
    }

    @Provides
    @Singleton
    public RemainderDao provideRemainderDao(HubbleDb appDatabase) {
        return appDatabase.remainderDao();
    }

    /**
     * Unlike the secure store, creating these preferences has no side effects on pinning or
     * SdkUtils.
     */
    @Provides
    @Singleton
    public PlainPreferences provideCorePrefs(Application application) {
        PlainPreferences pref = new PlainPreferences(application);
        return pref;
    }

    /**
     * Last of the DAO accessors, fetched once from HubbleDb like the others.
     */
    @Provides
    @Singleton
    public EvriVoDao provideEvriVoDao(HubbleDb appDatabase) {
        return appDatabase.evriVoDao();
    }
}
