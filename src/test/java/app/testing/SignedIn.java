package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.sync.service.BackgroundJobIntentService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.account.SessionInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.mqtt.MqttConnection;

import com.jalbebex.android.app.model.baby.Ease0644;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.toptas.fancyshowcase.FancyShowCaseView;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * A user signed in as a returning user is: a session row in the app's own database (hubble.db) and the
 * user's details in its preferences, so that the main screen's activity starts without its account lookup.
 */
public final class SignedIn {
    public static final String TOKEN = "token-A";

    private SignedIn() {
    }

    /** The app's database, as the app opens it. */
    public static HubbleDb db() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
    }

    /** Stores the session of alice (user-1, token-A) and her details, then starts the main activity. */
    public static MainActivity mainActivity() {
        storeSession();
        // A returning user granted exact alarms at the splash.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Context app = RuntimeEnvironment.getApplication();
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, StrConnectService.class), service.binder);
        // The MQTT broker's details are looked up at the server (host) and taken as not yet answered. Their
        // path is a hidden string here, so each lookup fails at once and is retried at once, on the app's
        // single background thread, until its stack overflows: minutes on a loaded machine, each retry
        // building the request's headers from the package manager.
        MqttConnection mqtt = Robolectric.buildService(BackgroundJobIntentService.class).create().get().mqttConnection;
        try {
            Field pending = MqttConnection.class.getDeclaredField("isFetchMqttDetails");
            pending.setAccessible(true);
            pending.setBoolean(mqtt, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        MainActivity activity = controller.get();
        // The device list is read from the database and handed on by the app's single background
        // thread; the home screen follows from it.
        until(() -> activity.deviceViewModel.deviceList.getValue() != null);
        idle();
        return activity;
    }

    private static final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /**
     * Stops the main screens a test started, so that they and their screens leave the app's static
     * event bus and stop their work before the next test.
     */
    public static void stopMainActivities() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop();
        }
        started.clear();
    }

    /** The session of alice (user-1, token-A) in the app's database, and her details in its preferences. */
    public static void storeSession() {
        Context app = RuntimeEnvironment.getApplication();
        SessionInfo info = new SessionInfo();
        info.setAuthToken(TOKEN);
        info.setId("session-1");
        info.setUserId("user-1");
        UserSessionInfo session = new UserSessionInfo();
        session.setUserSessionInfo(info);
        session.setEmail("alice@example.org");
        session.setName("alice");
        HubbleDb db = db();
        db.accountDao().insert(session);
        db.close();
        app.getSharedPreferences("user_shared_pref", Context.MODE_PRIVATE).edit()
                .putString("prefs.name", "alice").putString("prefs.email", "alice@example.org")
                .putString("prefs.id", "user-1").commit();
    }

    /**
     * A camera of the user's account as the main activity builds it from the device list (model 0644),
     * with its MQTT topics; online or not.
     */
    public static Device camera(MainActivity activity, String registrationId, String name, boolean online) {
        DeviceList.DeviceData data = new DeviceList.DeviceData();
        data.setRegistrationId(registrationId);
        data.setMacAddress(registrationId.substring(registrationId.length() - 12));
        data.setName(name);
        data.setFirmwareVersion("01.20.30");
        data.setIsAvailable(online);
        data.setPublishTopic(new HashMap<>());
        data.setSubscribeTopic(new HashMap<>());
        Device device = new Ease0644();
        device.setDeviceData(data);
        device.setDeviceMqttWrapper(new DeviceMqttWrapper(data.getPublishTopic(), data.getSubscribeTopic(),
                activity.mqttViewModel, activity));
        return device;
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.mainBottomNavFragment);
    }

    /** Opens a destination of the main graph with the given arguments, and returns the screen shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T open(MainActivity activity, int destination, Bundle args) {
        nav(activity).navigate(destination, args);
        idle();
        return (T) shown(activity);
    }

    /** The first screen of the given class anywhere in the activity's fragments, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Cameras of the user's account in the app's device table, as the device list keeps them: Cam 1
     * (010644AABBCC000001, P2P key SID-1) online and Cam 2 (010644AABBCC000002, SID-2) offline.
     */
    public static void storeCameras() {
        HubbleDb db = db();
        for (int i = 1; i <= 2; i++) {
            DeviceList.DeviceData data = new DeviceList.DeviceData();
            data.setRegistrationId("010644AABBCC00000" + i);
            data.setMacAddress("AABBCC00000" + i);
            data.setName("Cam " + i);
            data.setFirmwareVersion("01.20.30");
            data.setIsAvailable(i == 1);
            DeviceList.HubbleStr p2pKey = new DeviceList.HubbleStr();
            p2pKey.setKey("SID-" + i);
            p2pKey.setValue("p2p-value-" + i);
            data.setHubbleStr(p2pKey);
            data.setPublishTopic(new HashMap<>());
            data.setSubscribeTopic(new HashMap<>());
            db.deviceDao().insert(data);
        }
        db.close();
    }

    /** Taps through the tips that a first start lays over the screen, as a new user does. */
    public static void dismissTour(MainActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int tips = 0; tips < 20; tips++) {
            View tip = null;
            for (int i = 0; i < decor.getChildCount(); i++) {
                if (decor.getChildAt(i) instanceof FancyShowCaseView) {
                    tip = decor.getChildAt(i);
                }
            }
            if (tip == null) {
                return;
            }
            tip.performClick();
            idle();
        }
    }

    public static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds, while replies come in on the app's other threads. */
    public static void until(BooleanSupplier condition) {
        // Up to 3 minutes: under load the app's background thread can be held that long by the MQTT
        // set-up's lookups, which fail at their hidden path and are retried at once.
        for (int i = 0; i < 3600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("the condition did not come to hold");
        }
    }

    /** Whether a failure was thrown from the given class: the call into a host that is not here. */
    public static boolean thrownIn(Throwable failure, Class<?> where) {
        for (Throwable t = failure; t != null; t = t.getCause()) {
            if (Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().startsWith(where.getName()))) {
                return true;
            }
        }
        return false;
    }
}
