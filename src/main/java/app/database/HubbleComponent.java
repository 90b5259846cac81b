/*
 * Lists the accessors through which the app gets its shared objects: the Application, the MQTT
 * connection, the REST services, the preference stores, the BLE client, the database and the DAOs.
 * It is a @Singleton component made from ServiceModule and RepositoryModule. DaggerHubbleComponent
 * implements each method from provider fields it fills during construction.
 */
package app.database;

import android.app.Application;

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
import com.jalbebex.sdk.model.restapi.BootStrapService;
import com.jalbebex.sdk.model.restapi.GeneralService;
import com.jalbebex.sdk.model.restapi.HubbleService;
import com.jalbebex.sdk.model.restapi.ImageUploadService;
import com.jalbebex.sdk.model.restapi.PinService;
import com.jalbebex.sdk.mqtt.MqttConnection;

import app.core.AppExecutors;
import app.securestore.PlainPreferences;
import app.securestore.SecureSharedPreferences;
import app.setup.BleDeviceScanner;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Dagger component exposing the services, DAOs and stores of the SDK.
 */
@Singleton
@Component(modules = {ServiceModule.class, RepositoryModule.class})
public interface HubbleComponent {

    // Returns the Application passed in when the component was created.
    Application application();

    // In DaggerHubbleComponent this is cached, so all callers share one connection.
    MqttConnection mqttConnection();

    // In DaggerHubbleComponent this is cached, and it is the same interceptor used to build
    // BootStrapService.
    AuthHeaderInterceptor authHeaderInterceptor();

    HubbleService hubbleService();

    PinService pinService();

    ImageUploadService imageUploadService();

    // Returns the settings store itself, not a Provider.
    SecureSharedPreferences settingsProvider();

    // In DaggerHubbleComponent this accessor calls the module on every use and is not cached, unlike
    // the DAO accessors.
    HubbleDb hubbleDb();

    SubscriptionDao subscriptionDao();

    UserPlanDao userPlanDao();

    // In DaggerHubbleComponent this cached instance is also what the repositories and the MQTT
    // connection receive.
    AppExecutors preferenceStore();

    BootStrapService bootStrapService();

    GeneralService generalService();

    BleConnectionWrapper bleClient();

    EventDao eventDao();

    DeviceDao deviceDao();

    ImageTrackerDao imageTrackerDao();

    RemainderDao reminderDao();

    PlainPreferences appConfig();

    BleDeviceScanner cloudConfig();

    DndDao dndDao();

    UserProfileDao userProfileDao();

    // Cached in DaggerHubbleComponent. It is the same instance the hubble and image-upload
    // services were built with.
    AccountDao accountDao();

    MideNixDao mideNixDao();

    DailySummaryDao dailySummaryDao();

    MediaDao mediaDao();


    EvriVoDao evriVoDao();

    DeviceCapabilityDao deviceCapabilityDao();
}
