/*
 * Sets up the app process when it starts. It stores the app instance and a SHA-256 digest of the
 * signing certificate, and passes two loaded byte inputs to KeyStoreUtils. A process whose name
 * contains the securityService suffix stops there. Other processes go on to start file and logcat
 * logging, build the two Dagger components by hand, start WorkManager, remote config, the
 * bootstrap refresh, EventBus, Iterable and the security provider. Process start and stop events,
 * through the lifecycle observer, set the shared foreground flag and either broadcast to the
 * streaming service or stop it.
 */
package com.jalbebex.android.app;

import app.prefs.AppPreferences;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.config.CircularFileWriter;
import app.config.ShutdownLogHook;
import app.config.LogcatReader;
import app.config.LogFileState;
import app.config.RemoteConfigReader;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.common.collect.ImmutableMap;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.security.HStringUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.repository.BootStrapRepository;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.BootStrapURLResponse;
import com.jalbebex.tls.KeyStoreUtils;
import com.jalbebex.tls.TLSPSK;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;


import dagger.internal.Preconditions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.database.DaggerHubbleComponent;
import app.database.HubbleComponent;
import app.database.ServiceModule;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.support2.AppContextHolder;

import app.di.DaggerAppComponent;
import app.di.AppModule;
import app.di.AppModule2;
import app.di.ActivityTracker;

import app.inject.InjectingWorkerFactory;

import app.constants.BootstrapUrlObserver;


import analytics.EventTracker;
import analytics.IterableActionHandler;
import analytics.IterableLinkHandler;
import analytics.SkipInAppHandler;

import app.support2.AnalyticsEvent;

import logging.AppLogger;

import com.google.android.gms.security.ProviderInstaller;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.greenrobot.eventbus.EventBus;
import dagger.android.HasAndroidInjector;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableConfig;

/**
 * Registered with ProcessLifecycleOwner in onCreate, so its two annotated methods run on
 * process-wide start and stop events, not on those of single activities.
 */
public class HubbleApplication extends FlavourApplication implements HasAndroidInjector {

    /**
     * Set near the top of onCreate and never cleared; getLogoFilePath reads it, so it may only be
     * called after onCreate has run.
     */
    public static HubbleApplication instance;

    /**
     * SHA-256 digest of the app signing certificate.
     * Do not remove @Keep.
     */
    @Keep
    public static byte[] ADK;

    /**
     * Filled by hand in onCreate, not by a members injector, and returned by androidInjector() to
     * framework classes that ask to be injected.
     */
    @Inject
    public DispatchingAndroidInjector<Object> injector; // don't delete this
    @Inject
    public RemoteConfigReader remoteConfigRepo;
    /**
     * Queried in onCreate for bootstrap server details only when the refresh interval has passed.
     */
    @Inject
    public BootStrapRepository bootStrapRepository;
    /**
     * Taken from the same provider as remoteConfigRepo, but it is used only to read the
     * bootstrap_interval value in days.
     */
    @Inject
    public RemoteConfigReader bootstrapConfig;
    @Inject
    public AppPreferences prefs;
    /**
     * Its inForeground flag is written only by the two lifecycle callbacks below: true on process
     * start, false on process stop.
     */
    @Inject
    public SubscriptionState foregroundState;
    /**
     * Built from a second injectorFactories() call on the same app component, with the same empty
     * string-keyed map.
     */
    @Inject
    public DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector;

    /**
     * Appends "/hubble-logo.png" to the absolute path of the app's private files directory.
     */
    public static String getLogoFilePath() {
        return instance.getFilesDir()
                .getAbsolutePath() + "/hubble-logo.png";
    }

    /**
     * Runs when the whole process goes to the background. If the one_touch-streaming preference is
     * on, it broadcasts the start-foreground action so streaming can go on; otherwise it stops
     * StrConnectService. In either case the foreground flag is then cleared.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackgrounded() {
        if (prefs.sharedPreferences.getBoolean("one_touch-streaming", false)) {
            sendBroadcast(new Intent("neo_connection_start_foreground_action"));
        } else {
            stopService(new Intent(this, StrConnectService.class));
        }
        foregroundState.inForeground = false;
    }

    /**
     * Mirrors onAppBackgrounded: with one_touch-streaming on it broadcasts the stop-foreground
     * action, and it always sets the foreground flag.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForegrounded() {
        AppLogger.logger.i("Neo App in foreground");
        if (prefs.sharedPreferences.getBoolean("one_touch-streaming", false)) {
            sendBroadcast(new Intent("neo_connection_stop_foreground_action"));
        }
        foregroundState.inForeground = true;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    /**
     * Order matters here: the instance, the digest, the keystore input and AppContextHolder are
     * set before the process-name check, so the security service process gets them too, while
     * everything after the check runs only in other processes.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            PackageManager pm = getPackageManager();
            // ADK is overwritten on each pass, so when several signatures are returned only the
            // digest of the last one is kept.
            for (Signature signature : pm.getPackageInfo(getPackageName(),
                    PackageManager.GET_SIGNATURES)
                    .signatures) {
                MessageDigest msgDigest = MessageDigest.getInstance("SHA-256");
                msgDigest.update(signature.toByteArray());
                ADK = msgDigest.digest();
            }
        } catch (Exception e) {
            // Any failure, such as a missing package or algorithm, is only logged, and the static
            // ADK keeps its earlier value.
            AppLogger.logger.e(Log.getStackTraceString(e));
        }

        // This local ADK shadows the static field, so the keystore input is built from the loaded
        // bytes, not from the digest above.
        byte[] ADK = HStringUtils.loadFirstInput();
        byte[] PSK = HStringUtils.loadSecondInput();
        // The input is set only when both loads return non-null; each byte array is decoded with
        // the platform default charset before the two strings are joined.
        if (ADK != null && PSK != null) {
            KeyStoreUtils.setInput(new String(ADK).concat(new String(PSK)));
        }
        AppContextHolder.context = getApplicationContext();

        // In the matching process the method returns here, so logging, the injected fields,
        // WorkManager and the lifecycle observer are never set up there. A null process name falls
        // through to full setup.
        if (currentProcessName() != null && currentProcessName().contains("com.jalbebex.care:securityService")) {
            return;
        }
        // Only ERROR and WARN messages reach Android's log, and both are written at error level; a
        // null message becomes the text "null".
        AppLogger.LogListener listener = new AppLogger.LogListener() {
            @Override
            public void log(int level, String tag, String message, Throwable throwable) {
                if (level == Log.ERROR || level == Log.WARN) {
                    Log.e(tag, "" + message);
                }
            }
        };
        AppLogger.logger.setListener(listener);

        TLSPSK.disableDebug();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        String fileName = LogFileState.fileName;
        try {
            File dir = getDir("logs", Context.MODE_PRIVATE);
            LogFileState.logFile = new File(dir, fileName);
            // A writer that already exists with a file is reused; only a missing writer or one
            // without a file is replaced and opened.
            if (LogFileState.writer == null ||
                    LogFileState.writer.file == null) {
                LogFileState.writer = new CircularFileWriter(LogFileState.logFile);
                LogFileState.writer.capacity = 4096L;
                try {
                    // A failed open is only logged, so startup goes on without stopping.
                    LogFileState.writer.open();
                } catch (FileNotFoundException | IllegalArgumentException e) {
                    AppLogger.logger.e(Log.getStackTraceString(e));
                }
            }
            if (dir.exists()) {
                String[] children = dir.list();
                if (children != null) {
                    for (String child : children) {
                        // Matches ".log" anywhere in the name, so a file such as "app.log.1" is
                        // listed too; the names are only logged.
                        if (child != null && child.contains(".log")) {
                            Object[] params = new Object[]{child};
                            AppLogger.logger.i("Found log file: %s", params);
                        }
                    }
                }
            }
            // Runs "logcat -v time" as a child process with stderr merged into stdout. If start()
            // throws IOException, the shutdown hook and the reader thread below are both skipped.
            ProcessBuilder processBuilder = new ProcessBuilder().command("logcat",
                    "-v",
                    "time")
                    .redirectErrorStream(true);
            LogFileState.logcatProcess = processBuilder.start();
            Runtime.getRuntime()
                    .addShutdownHook(new Thread(new ShutdownLogHook()));
            new Thread(new LogcatReader()).start();
        } catch (IOException e) {
            AppLogger.logger.e(Log.getStackTraceString(e));
        }

        // Build the component graph and fill the injected fields.
        DaggerHubbleComponent.Builder hubbleBuilder = new DaggerHubbleComponent.Builder();
        hubbleBuilder.application = this;
        // Dagger's checkBuilderRequirement rejects a null value, so both builders must have the
        // application set before their components are built.
        Preconditions.checkBuilderRequirement(this, Application.class);
        DaggerHubbleComponent hubbleComponent = new DaggerHubbleComponent(new ServiceModule(),
                hubbleBuilder.application);
        DaggerAppComponent.Builder appBuilder = new DaggerAppComponent.Builder();
        appBuilder.hubbleComponent = hubbleComponent;
        appBuilder.application = this;
        Preconditions.checkBuilderRequirement(this, HubbleApplication.class);
        Preconditions.checkBuilderRequirement(appBuilder.hubbleComponent, HubbleComponent.class);
        // The app component depends on the Hubble component, so the Hubble component must be built
        // first.
        DaggerAppComponent appComponent = new DaggerAppComponent(new AppModule(),
                new AppModule2(),
                appBuilder.hubbleComponent,
                appBuilder.application);
        Map injectorFactories = appComponent.injectorFactories();
        ImmutableMap noStringKeys = ImmutableMap.of();
        // The empty ImmutableMap means the injector has no string-keyed factories, only those from
        // the component's class-keyed map.
        injector = DispatchingAndroidInjector_Factory.newInstance(injectorFactories, noStringKeys);
        remoteConfigRepo = appComponent.remoteConfigReaderProvider.get();
        bootStrapRepository = appComponent.bootStrapRepository();
        bootstrapConfig = appComponent.remoteConfigReaderProvider.get();
        // prefs, remoteConfigRepo, bootstrapConfig and bootStrapRepository must be set here,
        // before the remote config, bootstrap and lifecycle code below reads them.
        prefs = appComponent.appPreferencesProvider.get();
        foregroundState = appComponent.subscriptionStateProvider.get();
        Map receiverInjectorFactories = appComponent.injectorFactories();
        broadcastReceiverInjector = DispatchingAndroidInjector_Factory.newInstance(receiverInjectorFactories, noStringKeys);

        // Workers are created through the app component's worker subcomponent, so WorkManager must
        // use this configuration rather than its default one.
        Configuration configuration = new Configuration.Builder()
                .setWorkerFactory(new InjectingWorkerFactory(
                        new DaggerAppComponent.WorkerSubcomponentFactory(appComponent)))
                .build();
        try {
            // WorkManager throws IllegalStateException if it is already initialized; that case is
            // only logged at info level.
            WorkManager.initialize(AppContextHolder.context, configuration);
        } catch (IllegalStateException e) {
            AppLogger.logger.i("exception while initializing the WorkManager : : %s", e.getMessage());
        }
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // Load the remote config defaults from XML.
        FirebaseRemoteConfig remoteConfig = remoteConfigRepo.cache;
        Context remoteConfigContext = getApplicationContext();
        HashMap<String, String> defaults = new HashMap<>();
        XmlResourceParser xml = null;
        try {
            Resources resources = remoteConfigContext.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_config_default);
                int eventType = xml.getEventType();
                String tag = null;
                String key = null;
                String value = null;
                // START_TAG records the open tag and TEXT is stored under key or value. Closing an
                // entry commits the pair only if both were seen, then resets them, and any END_TAG
                // clears the tag. For example, <entry><key>a</key><value>b</value></entry> yields
                // {a=b}, and a later entry with the same key overwrites it.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                // An entry with an empty value element produces no TEXT event, so
                                // its value stays null and the entry is skipped with this warning.
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        tag = null;
                    } else if (eventType == XmlPullParser.TEXT && tag != null) {
                        switch (tag) {
                            case "key":
                                key = xml.getText();
                                break;
                            case "value":
                                value = xml.getText();
                                break;
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        } finally {
            if (xml != null) {
                xml.close();
            }
        }
        remoteConfig.setDefaultsAsync(new HashMap<String, Object>(defaults));
        // fetchAndActivate only starts an asynchronous task on this new thread; its result is not
        // checked here.
        new Thread(remoteConfig::fetchAndActivate).start();

        // A missing fetch time defaults to 0, so on first start the refresh always runs.
        long fetchedTimeRemoteConfig = prefs.sharedPreferences.getLong(
                "prefs.bootstrap_server_fetch_time",
                0L);
        long SECOND = TimeUnit.SECONDS.toMillis(1);
        // Converts the interval from days to milliseconds: an interval of 7 gives 7 × 1000 × 60 ×
        // 60 × 24 = 604,800,000 ms, and an interval of 0 causes a refresh on every start.
        long daysMillis = bootstrapConfig.getLong("bootstrap_interval") * SECOND * 60 * 60 * 24;
        long currentTime = System.currentTimeMillis();
        if (currentTime >= fetchedTimeRemoteConfig + daysMillis) {
            AppLogger.logger.i("Fetch  bootstrap URL again");
            LiveData<Resource<BootStrapURLResponse>> servers = bootStrapRepository.getBootStrapServerDetails(
                    true);
            // observeForever is not tied to any lifecycle, and the observer is given the LiveData
            // it observes.
            servers.observeForever(new BootstrapUrlObserver(this, servers));
        }

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // The check avoids registering twice, since EventBus throws if a subscriber is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Iterable setup
        Objects.requireNonNull(EventTracker.getInstance());
        IterableConfig.Builder configBuilder = new IterableConfig.Builder();
        configBuilder.setPushIntegrationName("com.jalbebex.care");
        configBuilder.setInAppHandler(new SkipInAppHandler());
        configBuilder.setCustomActionHandler(new IterableActionHandler());
        configBuilder.setUrlHandler(new IterableLinkHandler());
        IterableConfig iterableConfig = configBuilder.build();
        String apiKey = EventTracker.crmKey;
        // Stored email, user id and auth token are restored by the SDK while it starts.
        IterableApi.initialize(getApplicationContext(), apiKey, iterableConfig);

        try {
            // Runs synchronously on the main thread; the repairable and unavailable Play Services
            // errors are only logged, so startup continues without the provider update.
            ProviderInstaller.installIfNeeded(getApplicationContext());
        } catch (GooglePlayServicesRepairableException e) {
            AppLogger.logger.e(e.getMessage());
        } catch (GooglePlayServicesNotAvailableException e) {
            AppLogger.logger.e(e.getMessage());
        }
    }

    /**
     * Delivered on an EventBus background thread; only the exact pair of category 4101 and action
     * 24576 triggers the permission handling, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessage(AnalyticsEvent analyticsEvent) {
        if (analyticsEvent.category == 4101 && analyticsEvent.action == 24576) {
            PermissionUtils.handleAppEvent(this);
        }
    }

    @Nullable
    public String currentProcessName() {
        // getProcessName is used only above API 28. At API 28 and below, the name is read from
        // /proc/<pid>/cmdline.
        if (Build.VERSION.SDK_INT > 28) {
            return getProcessName();
        } else {
            int pid = android.os.Process.myPid();
            InputStreamReader reader = null;
            try {
                reader = new InputStreamReader(new FileInputStream("/proc/" + pid +
                        "/cmdline"));
                int c;
                StringBuilder processName = new StringBuilder();
                // read() returns 0 at the NUL terminator and -1 at end of file, so both end the
                // loop; "com.x:svc\0" gives "com.x:svc", and an empty file gives "".
                while ((c = reader.read()) > 0) {
                    processName.append((char) c);
                }
                return processName.toString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        // ignore close exception
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters only if registered, since EventBus does not accept unregistering a
        // subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
