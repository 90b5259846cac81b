package com.jalbebex.android.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import app.config.LoadingDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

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

    @Override
    public void onCreate() {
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
        // The app's progress dialog sits in a static field too: one an earlier test left shown
        // belongs to that test's window and main-looper queue, and the next show would fail closing it.
        ReflectionHelpers.setStaticField(LoadingDialog.class, "progressDialog", null);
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
