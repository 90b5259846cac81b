package app.devices;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalbebex.android.app.model.baby.Ease0644;
import com.jalbebex.android.app.model.babyWellness.Pelrerex;
import com.jalbebex.android.app.model.babyWellness.Thermometer;
import com.jalbebex.android.app.model.prenatal.Roo0088;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Devices are loaded by the model id in their registration id, through the model strings. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoaderTest {

    @Test
    public void eachModelIdLoadsItsClassAndAnUnknownOneNone() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(DeviceLoader.loadDevice(app, "0644") instanceof Ease0644);
        assertTrue(DeviceLoader.loadDevice(app, "0075") instanceof Thermometer);
        assertTrue(DeviceLoader.loadDevice(app, "0088") instanceof Roo0088);
        assertTrue(DeviceLoader.loadDevice(app, "0089") instanceof Pelrerex);
        assertNull(DeviceLoader.loadDevice(app, "9999"));
    }
}
