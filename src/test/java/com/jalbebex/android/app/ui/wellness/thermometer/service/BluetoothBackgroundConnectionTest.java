/*
 * Runs BluetoothBackgroundConnection as a Robolectric service: the START action goes through
 * ServiceTrackerKt, an EventBus event hands it a thermometer, and indications are fed straight
 * into the GattClient's callback, after which the sent broadcasts and the Room table are checked
 * and STOP ends the service. Robolectric records each startService instead of running it, so every
 * start is replayed by hand from the recorded intent. A second test feeds one indication to a
 * standalone GattClient and checks the string its listener gets.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.wellness.thermometer.eventBus.ThermometerServiceEvent;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerServiceHelper;
import com.jalbebex.sdk.model.db.HubbleDb;

import app.database.DatabaseModule;
import app.prefs.AppPreferences;
import ble.BleUuids;
import ble.GattClient;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Job 111: the background service, started and stopped as the wellness tab starts it, connects a
 * linked thermometer over GATT and keeps the readings it sends right after connecting as unassigned
 * readings in Room.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothBackgroundConnectionTest {
    private static final String REG_ID = "060075AABBCCDD";
    private static final String MAC = "AA:BB:CC:DD:EE:01";

    @Test
    public void startConnectsStoresOldReadingsAndStopRecordsStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both switches are set before START, so the service sees an enabled adapter on a device
        // that reports Bluetooth LE.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        AppPreferences prefs = HubbleApplication.instance.prefs;

        // getNextStartedService pops the intent this call recorded, and buildService runs onCreate
        // and then onStartCommand with it (flags 0, start id 1).
        ServiceTrackerKt.actionOnService(app, Actions.START, prefs);
        ServiceController<BluetoothBackgroundConnection> controller = Robolectric.buildService(
                BluetoothBackgroundConnection.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        assertEquals(ServiceState.STARTED, ServiceTrackerKt.getServiceState(prefs));

        // The wellness tab hands the thermometer it found in its scan to the service.
        EventBus.getDefault().post(new ThermometerServiceEvent(REG_ID, MAC, true));
        GattClient client = ThermometerServiceHelper.INSTANCE.getGattClient(REG_ID);
        // The connect does not finish on the test thread, so the loop sleeps 20 ms and idles the
        // main looper, at most 50 times (about one second), until the client holds a
        // BluetoothGatt.
        for (int i = 0; i < 50 && client.gatt == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("GATT connect reached", client.gatt);
        assertEquals(MAC, client.gatt.getDevice().getAddress());

        // Measurements as the thermometer indicates them: flags 06, a 3-byte mantissa with
        // exponent -1, a 7-byte time stamp, body location 02.
        client.gattCallback.onCharacteristicChanged(client.gatt, measurement(372));
        client.gattCallback.onCharacteristicChanged(client.gatt, measurement(20));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so any broadcasts sent earlier, during the
        // connect, do not affect the result.
        assertEquals("temperature_old_reading", sent.get(sent.size() - 1).getAction());
        assertTrue(sent.get(sent.size() - 1).getBooleanExtra("is_body_temperature_reading", false));

        // A second Room handle on the app's database reads what the service wrote; it is closed
        // before the row count is asserted.
        HubbleDb db = new DatabaseModule() { }.provideHubbleDb(app);
        int rows = 0;
        // The rows are written off the test thread, so the table is polled every 20 ms, up to 50
        // times; the loop ends at the first non-empty result and checks temperature and device id
        // only when exactly one row is there.
        for (int i = 0; i < 50 && rows == 0; i++) {
            Thread.sleep(20);
            try (Cursor cursor = db.getOpenHelper().getReadableDatabase()
                    .query("SELECT temperature, uniqueID FROM ThermometerUnassignedData")) {
                rows = cursor.getCount();
                if (rows == 1) {
                    cursor.moveToFirst();
                    assertEquals(37.2, cursor.getDouble(0), 0.001);
                    assertEquals(REG_ID, cursor.getString(1));
                }
            }
        }
        db.close();
        // Of the two readings only the 37.2 °C one is expected as a row; a stored 2.0 °C reading
        // would make this count 2.
        assertEquals("only the body temperature is kept", 1, rows);

        ServiceTrackerKt.actionOnService(app, Actions.STOP, prefs);
        // The STOP intent is replayed into the same service instance with start id 2, after which
        // the state in prefs must read STOPPED and the service must have stopped itself.
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertEquals(ServiceState.STOPPED, ServiceTrackerKt.getServiceState(prefs));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void aReadingWithExponentZeroIsPassedOnAsItsNumber() {
        // No connection is made: setting characteristicUuid and listener by hand is all this
        // callback needs, and null is passed as the gatt.
        GattClient client = new GattClient();
        client.characteristicUuid = BleUuids.TEMPERATURE_MEASUREMENT;
        List<String> values = new ArrayList<>();
        client.listener = new GattClient.GattListener() {
            @Override
            public void onCharacteristicValue(String value, String deviceId) {
                values.add(value);
            }

            @Override
            public void onConnected(boolean connected, String deviceId) {
            }

            @Override
            public void onGattConnectionStatus(boolean status, String deviceId) {
            }
        };
        // A whole-number reading: mantissa 37, exponent byte 00, body location 02.
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                BleUuids.TEMPERATURE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        // Exponent byte 0 leaves the mantissa as it is, 37 × 10^0 = 37; the listener gets it as
        // "37.0", then the flags and body location bytes as two-digit hex, separated by spaces.
        characteristic.setValue(new byte[]{0x06, 37, 0, 0, 0x00, 0x02});
        client.gattCallback.onCharacteristicChanged(null, characteristic);
        assertEquals(List.of("37.0 06 02"), values);
    }

    private static BluetoothGattCharacteristic measurement(int tenths) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(
                BleUuids.TEMPERATURE_MEASUREMENT, BluetoothGattCharacteristic.PROPERTY_INDICATE, 0);
        characteristic.setValue(new byte[]{0x06, (byte) tenths, (byte) (tenths >> 8), 0, (byte) 0xFF,
                (byte) 0xEA, 0x07, 3, 15, 10, 30, 0, 0x02});
        return characteristic;
    }
}
