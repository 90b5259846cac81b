package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.google.gson.Gson;
import app.accounts.MainActivityObserver;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main activity of a signed-in user whose cameras the device list's last sync stored, as the
 * app shows them once they have loaded, and what the cameras were sent over MQTT.
 */
public final class Cameras {
    private static ActivityController<MainActivity> started;

    private Cameras() {
    }

    /** A camera's data as the server lists it: its MAC address and MQTT topics, and no P2P session. */
    public static DeviceList.DeviceData data(String registrationId, String name, boolean online) {
        return data(registrationId, name, online, "");
    }

    /** A camera's data with its P2P session id, SID-(MAC address), for the stream. */
    public static DeviceList.DeviceData streamingData(String registrationId, String name) {
        return data(registrationId, name, true, ",\"zenvivio\":{\"sid\":\"SID-" + registrationId.substring(6) + "\",\"password\":\"pw\"}");
    }

    private static DeviceList.DeviceData data(String registrationId, String name, boolean online, String p2p) {
        String mac = registrationId.substring(6);
        return new Gson().fromJson("{\"registration_id\":\"" + registrationId + "\",\"name\":\"" + name
                + "\",\"firmware_version\":\"01.19.20\",\"mac_address\":\"" + mac + "\",\"is_available\":" + online
                + p2p + ",\"publish_topic\":{\"COMMANDS\":\"dev/" + mac + "/cmd\"},\"subscribe_topic\":{\"COMMANDS_RESPONSE\":\"dev/"
                + mac + "/resp\"}}", DeviceList.DeviceData.class);
    }

    /** Stores the cameras in the device table, as the device list's last sync left them. */
    public static void store(DeviceList.DeviceData... cameras) {
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        for (DeviceList.DeviceData camera : cameras) {
            db.deviceDao().insert(camera);
        }
        db.close();
    }

    /**
     * Starts the main activity with the stored cameras. Its account lookup stops at a hidden path
     * (host); what it does once the session answers (MainActivity, after the lookup) is then taken
     * with the stored account: its device list observes the device table (MainActivityObserver),
     * and DeviceListUpdater loads each camera's class (DeviceLoader) and publishes the list.
     */
    public static MainActivity start(DeviceList.DeviceData... cameras) {
        store(cameras);
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StrConnectService.class), service.binder);
        started = Robolectric.buildActivity(MainActivity.class);
        try {
            started.setup();
        } catch (NullPointerException hiddenPath) {
            // The account lookup's path is a hidden string (host).
            if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                throw hiddenPath;
            }
        }
        MainActivity activity = started.get();
        activity.deviceViewModel.observeDeviceDataList().observe(activity, new MainActivityObserver(activity, 1));
        idleUntil(() -> activity.deviceViewModel.deviceList.getValue() != null
                && activity.deviceViewModel.deviceList.getValue().size() == cameras.length);
        return activity;
    }

    /** Closes the main activity, so its screens let go of the app-wide broadcasts they listen to. */
    public static void close() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
        }
    }

    public static Device device(MainActivity activity, String registrationId) {
        return activity.deviceViewModel.findDeviceByRegistrationId(registrationId);
    }

    /**
     * Runs the main thread for the time given. The account's lookups on its server stop at their
     * hidden paths (host) whenever the database answers them, as at the start.
     */
    public static void idle(Duration time) {
        for (int i = 0; i < 10; i++) {
            try {
                if (time.isZero()) {
                    shadowOf(Looper.getMainLooper()).idle();
                } else {
                    shadowOf(Looper.getMainLooper()).idleFor(time);
                }
                return;
            } catch (NullPointerException hiddenPath) {
                if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                    throw hiddenPath;
                }
            }
        }
    }

    /** Runs the main thread until the condition holds, while database reads finish on their threads. */
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(Duration.ZERO);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The monitor tab's navigation, where the device list opens the camera screens. */
    public static NavController monitor(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.monitorBottomNavFragment);
    }

    /** The screen the monitor tab shows. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T shown(MainActivity activity) {
        idle(Duration.ZERO);
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        return (T) host.getChildFragmentManager().findFragmentById(R.id.monitorBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The packet last sent to the camera: no broker answers here, so the wrapper hands it back
     * with its own timeout after 10 s.
     */
    public static IotPacket.Packet lastSent(Device device) {
        idle(Duration.ofSeconds(11));
        MqttResponse timeout = device.getDeviceMqttWrapper().getMqttResponse().getValue().peekContent();
        return timeout.getPacket();
    }
}
