/*
 * Each test opens a fresh in-memory HubbleDb and closes it afterwards, so no rows carry over
 * between tests. The first stores one device with a permission list, changes it by MAC and by
 * registration id, looks it up by a prefix pattern and by name, then deletes it by MAC. The second
 * checks that settings rows are keyed on MAC plus setting name.
 */
package com.jalbebex.sdk.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.jalbebex.sdk.model.device.SharedDevices;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Devices and their settings stored in HubbleDb, as the device list and MQTT replies keep them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceDaoTest {
    private HubbleDb db;
    private DeviceDao dao;

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAO calls run synchronously on the test thread, which
        // Room otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), HubbleDb.class)
                .allowMainThreadQueries().build();
        dao = db.deviceDao();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void deviceRowKeepsItsFieldsAndIsUpdatedByMac() {
        DeviceList.DeviceData device = new DeviceList.DeviceData();
        device.setRegistrationId("010877AABBCCDD");
        device.setName("Nursery");
        device.setMacAddress("AABBCCDD");
        SharedDevices shared = new SharedDevices();
        shared.setRegistrationId("010877AABBCCDD");
        // The permission list is read back below, so it must survive being stored with the device
        // row.
        device.setPermissions(Collections.singletonList(shared));
        dao.insert(device);

        dao.updateDeviceStatusByMac("AABBCCDD", true);
        dao.updateDeviceName("Kitchen", "010877AABBCCDD");

        // Only the registration prefix and a % are passed, and the device is expected back, so
        // this lookup treats its argument as a pattern.
        DeviceList.DeviceData stored = dao.getDeviceDataByRegIdOrMac("010877%");
        assertEquals("Kitchen", stored.getName());
        // The status set by MAC with true reads back through isIsAvailable.
        assertTrue(stored.isIsAvailable());
        assertEquals("010877AABBCCDD", stored.getPermissions().get(0).getRegistrationId());
        // The old name finds nothing after the rename, so the update replaced the name rather than
        // adding a row.
        assertNull(dao.getDeviceDataByName("Nursery"));

        dao.deleteDeviceByMac("AABBCCDD");
        // Deleting by MAC leaves the device list empty, since this test stored only one device.
        assertTrue(dao.getDeviceListDetails().isEmpty());
    }

    @Test
    public void aSettingIsReplacedPerMacAndName() {
        // Three settings over two MACs, with vol set for both; then AA's vol is written again with
        // 4.
        dao.insertDeviceSettings(Arrays.asList(setting("AA", "vol", "3"), setting("AA", "ml", "1"), setting("BB", "vol", "5")));
        dao.insertDeviceSettings(setting("AA", "vol", "4"));

        // AA still has exactly two rows, so the second insert replaced AA's vol row instead of
        // adding one, while BB's vol keeps its 5.
        assertEquals(2, dao.getDeviceSettings("AA").size());
        for (DeviceSettings s : dao.getDeviceSettings("AA")) {
            // Fails only for a vol row whose value is not 4, that is, if the old 3 survived.
            assertFalse(s.getSettingName().equals("vol") && !s.getSettingValue().equals("4"));
        }
        // Deleting by MAC removes AA's rows only; BB's setting is still there.
        dao.deleteDeviceSettings("AA");
        assertTrue(dao.getDeviceSettings("AA").isEmpty());
        assertEquals("5", dao.getDeviceSettings("BB").get(0).getSettingValue());
    }

    private static DeviceSettings setting(String mac, String name, String value) {
        DeviceSettings s = new DeviceSettings();
        s.setMacAddress(mac);
        s.setSettingName(name);
        s.setSettingValue(value);
        return s;
    }
}
