package com.jalbebex.android.app;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.impl.WorkManagerImpl;

import app.auth.CognitoAuthManager;
import app.config.KeyboardVisibilityListener;
import app.config.LoadingDialog;
import app.config.MediaHelper;
import app.feeding.FeedingRepository;
import app.growth.GrowthDataRepository;
import app.livestream.FloatingStreamManager;
import app.norlera.widget.WidgetHelper;
import app.prenatal.TrackerState;
import app.pumping.PumpingRepository;
import app.tracker.sytalio.SytalioTrackerRepository;

import com.bumptech.glide.Glide;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.norlera.util.FeedingTracker;
import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.PumpingTracker;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.sdk.appsync.SDKSharedPreferenceHelper;
import com.jalbebex.sdk.appsync.imagetracker.ImageCacheNameList;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.zenvivio.liborbwebiot.ORBConnectionManager;
import com.zenvivio.m2m.TunnelAPIs;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Application as Robolectric runs it (it picks Test + the manifest's Application class): as on a
 * device, the manifest's content providers (Firebase's init provider among them) are installed
 * before the Application's onCreate, which Robolectric leaves out by default. The app's own server
 * settings (the bootstrap server its server dialog saves, the API and upload servers of a stored
 * bootstrap reply) point at this machine, where no server answers.
 */
public class TestHubbleApplication extends HubbleApplication {

    /** This app's activities that are not destroyed, each with the last lifecycle step it took. */
    private final Map<Activity, String> activities = new LinkedHashMap<>();

    @Override
    public void onCreate() {
        forgetEarlierTests();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("secure_shared_pref", Context.MODE_PRIVATE).edit()
                .putString("prefs.bootstrap_server", "http://localhost:8080/")
                .putString("prefs.bootstrap_response",
                        "{\"apiUrl\":\"http://localhost:8080/\",\"uploadUrl\":\"http://localhost:8080/\"}")
                .commit();
        forgetShownSnackbars();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                activities.put(activity, "created");
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activities.put(activity, "started");
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activities.put(activity, "resumed");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activities.put(activity, "started");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activities.put(activity, "created");
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
        super.onCreate();
    }

    /**
     * The MQTT set-up's lookup fails at once at its hidden path and is retried at once, ever deeper on
     * one of the app's threads until its stack runs out, each try reading the package manager. The
     * lookups of a test's app are stopped as it ends, so that they do not slow the tests after it.
     */
    @Override
    @SuppressWarnings("removal")
    public void onTerminate() {
        super.onTerminate();
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (Arrays.stream(thread.getValue()).anyMatch(frame -> frame.getMethodName().equals("fetchMqttDetails"))) {
                thread.getKey().stop();
            }
        }
        endStartedWork();
    }

    /**
     * Robolectric destroys no activity or service as a test ends, and the app's statics (below) keep
     * them reachable: each is ended as the app ends it, so that its receivers, observers, bus
     * subscriptions, P2P sessions, widget updates, image loads and worker threads let go. What fails
     * there is a host's stop (hidden paths), as in the tests themselves, and is let be.
     */
    private void endStartedWork() {
        StrConnectService streaming = MainActivity.connectService;
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        List<Runnable> steps = new ArrayList<>();
        if (FloatingStreamManager.instance != null) {
            steps.add(FloatingStreamManager.instance::dismiss);
        }
        List<Map.Entry<Activity, String>> open = new ArrayList<>(activities.entrySet());
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i).getKey();
            String step = open.get(i).getValue();
            steps.add(activity::finish);
            if (step.equals("resumed")) {
                steps.add(() -> instrumentation.callActivityOnPause(activity));
            }
            if (!step.equals("created")) {
                steps.add(() -> instrumentation.callActivityOnStop(activity));
            }
            steps.add(() -> instrumentation.callActivityOnDestroy(activity));
        }
        if (streaming != null) {
            steps.add(() -> endStreaming(streaming));
        }
        steps.add(WidgetHelper::cancelProfileDisposable);
        steps.add(Glide::tearDown);
        steps.add(() -> ProcessLifecycleOwner.get().getLifecycle().removeObserver(this));
        for (Runnable step : steps) {
            try {
                step.run();
            } catch (RuntimeException hostStop) {
                // a host's stop, as the test ran into
            }
        }
        activities.clear();
        // This app's WorkManager (it has its own, see forgetEarlierTests) lets its threads end.
        WorkManagerImpl work = ReflectionHelpers.getStaticField(WorkManagerImpl.class, "sDefaultInstance");
        if (work != null) {
            for (Executor executor : Arrays.asList(work.getConfiguration().getExecutor(), work.getConfiguration().getTaskExecutor())) {
                if (executor instanceof ExecutorService) {
                    ((ExecutorService) executor).shutdown();
                }
            }
        }
    }

    /**
     * The streaming service ends each camera's P2P session on threads of its own, which broadcast the
     * session's end: they are waited for, so that the broadcast comes in this test, not the next.
     */
    private static void endStreaming(StrConnectService streaming) {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        streaming.onDestroy();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(thread)) {
                try {
                    thread.join(2000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    /**
     * Robolectric starts a new Application for each test in the same JVM, but the static fields of the
     * app and its libraries outlive it: an earlier test's receivers would hear this test's broadcasts
     * (LocalBroadcastManager keeps one instance), its screens this test's events (EventBus's default
     * bus), its WorkManager, built with its app's worker factory, would run this test's work (the app
     * initializes WorkManager only once), and the app's singletons would hand this test an earlier
     * test's streaming service and P2P connections, floating stream, network listeners, dialogs,
     * repositories, stored tracker state, widget load and keyboard listeners. Each is put back as a
     * new process has it.
     */
    private static void forgetEarlierTests() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        MainActivity.connectService = null;
        ReflectionHelpers.setStaticField(ORBConnectionManager.class, "instance", null);
        TunnelAPIs.mAllLostListener = null;
        TunnelAPIs.mClientConnectListener = null;
        TunnelAPIs.mHostConnectListener = null;
        FloatingStreamManager.instance = null;
        NetworkMonitor.listeners = null;
        NetworkMonitor.appContext = null;
        NetworkMonitor.networkCallback = null;
        NetworkMonitor.currentNetworkType = -1;
        // A dialog an earlier test left shown belongs to that test's window and main-looper queue,
        // and the next show would fail closing it (while the trackers' one shows, their saves do
        // nothing).
        ReflectionHelpers.setStaticField(LoadingDialog.class, "progressDialog", null);
        DialogHelper.currentDialog = null;
        MediaHelper.progressDialog = null;
        NorleRaUtils.mProgressDialog = null;
        PrenatalUtils.progressDialog = null;
        FeedingRepository.sharedInstance = null;
        GrowthDataRepository.instance = null;
        PumpingRepository.instance = null;
        SytalioTrackerRepository.instance = null;
        ReflectionHelpers.setStaticField(AWSSleepTrackerRepository.class, "mSleepTrackerRepository", null);
        FeedingTracker.instance = null;
        PumpingTracker.instance = null;
        TrackerState.instance = null;
        ReflectionHelpers.setStaticField(SDKSharedPreferenceHelper.class, "mInstance", null);
        ReflectionHelpers.setStaticField(ImageCacheNameList.class, "mInstance", null);
        CognitoAuthManager.instance = null;
        WidgetHelper.profileDisposable = null;
        KeyboardVisibilityListener.listeners.clear();
    }

    /**
     * Snackbars queue in material's static manager, whose timeouts are messages on the main looper,
     * which each test starts empty: a snackbar still shown when an earlier test ended would hold back
     * every later one, so each test starts with a new manager.
     */
    private static void forgetShownSnackbars() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
