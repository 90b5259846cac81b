package app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.gson.Gson;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.accounts.DeviceListUpdater;

/**
 * The main activity with cameras in its device list, as the app has them once the account's
 * devices have loaded, and what the cameras were sent over MQTT.
 */
public final class Cameras {
    private static ActivityController<MainActivity> started;

    private Cameras() {
    }

    /** Starts the main activity as MainScreensTest does; its start stops at the hidden account path (host). */
    public static MainActivity startMain() {
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), StrConnectService.class), service.binder);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        started = controller;
        try {
            controller.setup();
        } catch (NullPointerException hiddenPath) {
            // The account lookup's path is a hidden string (host).
        }
        idle(Duration.ZERO);
        return controller.get();
    }

    /** Closes the main activity, so its screens let go of the app-wide broadcasts they listen to. */
    public static void close() {
        if (started != null) {
            started.pause().stop().destroy();
            started = null;
        }
    }

    /**
     * Runs the main thread for the time given. The account's lookups on its server stop at their
     * hidden paths (host) whenever the database answers them first, as at the start.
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
                if (Arrays.stream(hiddenPath.getStackTrace()).noneMatch(frame -> frame.getClassName().startsWith(AccountRepository.class.getName()))) {
                    throw hiddenPath;
                }
            }
        }
    }

    /** Runs the main thread until the condition holds, while database reads finish on their threads. */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle(Duration.ZERO);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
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

    /**
     * Puts the devices in the main activity's device list as DeviceListUpdater's first pass builds
     * them (the model's class with its data and an MQTT wrapper over the activity's MQTT view model),
     * then runs its second pass, which publishes the list and hands it to the streaming service.
     */
    public static void load(MainActivity activity, Device... devices) {
        for (Device device : devices) {
            DeviceList.DeviceData data = device.getDeviceData();
            device.setViewHolderType(0);
            device.setDeviceMqttWrapper(new DeviceMqttWrapper(data.getPublishTopic(), data.getSubscribeTopic(), activity.mqttViewModel, activity));
        }
        activity.deviceList = new ArrayList<>(Arrays.asList(devices));
        new DeviceListUpdater(activity, new ArrayList<>(), 1).run();
        idle(Duration.ZERO);
    }

    public static <T extends Device> T device(T device, DeviceList.DeviceData data) {
        device.setDeviceData(data);
        return device;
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
