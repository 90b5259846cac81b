/*
 * Checks that devices become model classes through the model id carried in their registration id.
 * It checks this directly through DeviceLoader.loadDevice, and end to end by storing rows in the
 * device table, starting the main screen and waiting until it has read them. Camera models land in
 * the activity's deviceList and wellness devices such as the thermometer land in
 * deviceViewModel.devices, so each test looks in the list its model belongs to.
 */
package app.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;

import androidx.room.Room;

import app.constants.EventSender;
import app.testing.Cameras;
import app.testing.SignedIn;

import com.jalbebex.android.app.model.baby.Ease0644;
import com.jalbebex.android.app.model.baby.Lux0664;
import com.jalbebex.android.app.model.babyWellness.Pelrerex;
import com.jalbebex.android.app.model.babyWellness.Thermometer;
import com.jalbebex.android.app.model.prenatal.Roo0088;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Devices are loaded by the model id in their registration id, through the model strings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoaderTest {

    @Test
    public void storedCameraAndThermometerComeIntoTheDeviceList() {
        Application app = RuntimeEnvironment.getApplication();
        // The rows are written and the connection closed before the activity starts, so the screen
        // reads them through its own connection to the same database file.
        HubbleDb db = Room.databaseBuilder(app, HubbleDb.class, "hubble.db").allowMainThreadQueries().build();
        db.deviceDao().insert(device("010644AABBCC", "Cam 1"));
        db.deviceDao().insert(device("060075DDEEFF", "Thermometer"));
        db.close();
        StrConnectService service = Robolectric.buildService(StrConnectService.class).create().get();
        // Robolectric then answers any bindService call for this component with this service's
        // binder, so the screen gets a running service without a separate process.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, StrConnectService.class), service.binder);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        try {
            controller.setup();
        } catch (NullPointerException hiddenPath) {
            // the saved session's lookup stops at its hidden path (see MainScreensTest)
            if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                // Only a NullPointerException that SignedIn attributes to AccountRepository is
                // tolerated; any other one fails the test.
                throw hiddenPath;
            }
        }
        MainActivity activity = controller.get();
        // What the plans screen posts once a plan changes: the main screen reads the device table again.
        EventSender.send(4104, 28672, EventBus.getDefault());
        // Polls for at most 20 seconds; if the list is still empty by then, the size assertions
        // below fail instead of the test hanging.
        long end = System.currentTimeMillis() + 20000;
        while (activity.deviceViewModel.devices.isEmpty() && System.currentTimeMillis() < end) {
            // the table is read on the app's disk executor, the list is handed on on the main thread
            try {
                shadowOf(Looper.getMainLooper()).idle();
            } catch (NullPointerException hiddenPath) {
                // the account lookup's hidden path, posted again on the main thread (host)
                if (!SignedIn.thrownIn(hiddenPath, AccountRepository.class)) {
                    throw hiddenPath;
                }
            }
            // A real sleep gives the disk executor's thread time to finish its read between idles
            // of the main looper.
            SystemClock.sleep(50);
        }
        // Only the camera reaches deviceList; the thermometer row is expected in the view model's
        // list instead.
        assertEquals(1, activity.deviceList.size());
        Device camera = activity.deviceList.get(0);
        assertTrue(camera instanceof Ease0644);
        assertEquals("010644AABBCC", camera.getDeviceData().getRegistrationId());
        assertEquals(1, activity.deviceViewModel.devices.size());
        assertTrue(activity.deviceViewModel.devices.get(0) instanceof Thermometer);
    }

    @Test
    public void aCameraWithAShortFirmwareVersionStillComesIn() {
        // Its model has a forced upgrade version, so the list compares the two versions.
        DeviceList.DeviceData camera = Cameras.data("010664AABBCC", "Cam 1", true);
        // A version with only two parts, set after Cameras.data has built the rest of the row.
        camera.setFirmwareVersion("3.4");
        try {
            MainActivity activity = Cameras.start(camera);
            assertTrue(Cameras.device(activity, "010664AABBCC") instanceof Lux0664);
        } finally {
            // Runs whether or not the assertions pass.
            Cameras.close();
        }
    }

    @Test
    public void eachModelIdLoadsItsClassAndAnUnknownOneNone() {
        Application app = RuntimeEnvironment.getApplication();
        // "0644" is the model id at positions 2 to 5 of "010644AABBCC" in the first test, so both
        // paths give Ease0644. An id with no model class gives null rather than throwing.
        assertTrue(DeviceLoader.loadDevice(app, "0644") instanceof Ease0644);
        assertTrue(DeviceLoader.loadDevice(app, "0075") instanceof Thermometer);
        assertTrue(DeviceLoader.loadDevice(app, "0088") instanceof Roo0088);
        assertTrue(DeviceLoader.loadDevice(app, "0089") instanceof Pelrerex);
        assertNull(DeviceLoader.loadDevice(app, "9999"));
    }

    private static DeviceList.DeviceData device(String registrationId, String name) {
        DeviceList.DeviceData data = new DeviceList.DeviceData();
        data.setRegistrationId(registrationId);
        data.setName(name);
        // Keeps everything after the first six characters: "010644AABBCC" gives "AABBCC".
        data.setMacAddress(registrationId.substring(6));
        // As the device list stores it, with its attributes.
        DeviceList.Attributes attributes = new DeviceList.Attributes();
        attributes.setDiscoverableName(name);
        data.setAttributes(attributes);
        return data;
    }
}
