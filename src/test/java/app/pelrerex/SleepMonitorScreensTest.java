package app.pelrerex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.testing.Screens;
import bratadex.viewholder.ProfileListAdapter;

/**
 * The sleep monitor's screens in the main screen, with the babies and monitor that the account's
 * last sync stored.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepMonitorScreensTest {

    @After
    public void stopMainScreens() {
        Screens.stopMainActivities();
    }

    static ProfileRegistrationResponse baby(String id, String name) {
        ProfileRegistrationResponse baby = new ProfileRegistrationResponse();
        baby.setID(id);
        baby.setUserID("9d1e8c7b-6a5f-4e3d-2c1b-0a9f8e7d6c5b");
        baby.setName(name);
        baby.setDOB("2026-10-02");
        baby.setProfileSettings(new HashMap<>(Collections.singletonMap("IS_BABY_PROFILE", "1")));
        return baby;
    }

    /** A sleep monitor as the device list's last sync stored it, for the baby Mia. */
    static void storeMonitor() {
        DeviceList.DeviceData monitor = new DeviceList.DeviceData();
        monitor.setRegistrationId("060089AABBCCDDEE01");
        monitor.setName("Nursery monitor");
        monitor.setMacAddress("AA:BB:CC:DD:EE:01");
        monitor.setFirmwareVersion("01.02.03");
        monitor.setSubscribeTopic(new HashMap<>(Collections.singletonMap("status", "dev/060089AABBCCDDEE01/out")));
        monitor.setPublishTopic(new HashMap<>(Collections.singletonMap("command", "dev/060089AABBCCDDEE01/in")));
        DeviceList.Attributes attributes = new DeviceList.Attributes();
        attributes.setMideNixId("0b7c2f4e-1a2b-4c3d-8e9f-001122334455");
        attributes.setDiscoverableName("Pelrerex-EE01");
        monitor.setAttributes(attributes);
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.userProfileDao().insert(baby("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", "Mia"));
        db.deviceDao().insert(monitor);
        db.close();
    }

    static Fragment open(MainActivity activity, int destination, Bundle args) throws InterruptedException {
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(destination, args);
        Screens.settle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Job 89: the live screen binds the stored monitor and opens its MQTT session; the sensor itself is not here. */
    @Test
    public void liveScreenBindsTheStoredMonitor() throws InterruptedException {
        storeMonitor();
        Bundle args = new Bundle();
        args.putBoolean("isCallDirectly", false);
        PelrerexDetailFragment live = (PelrerexDetailFragment) open(Screens.mainActivity(), R.id.pelrerexDetailFragment, args);
        assertEquals("AA:BB:CC:DD:EE:01", live.macAddress);
        assertEquals("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", live.selectedProfileId);
        assertNotNull(live.mqttHandler);
        assertFalse(live.pelrerexViewModel.isConnected());
    }

    /** Job 91: the settings show the stored monitor; collecting its data needs the sensor, which is not connected. */
    @Test
    public void settingsShowTheStoredMonitor() throws InterruptedException {
        storeMonitor();
        MainActivity activity = Screens.mainActivity();
        PelrerexSettingsFragment settings = (PelrerexSettingsFragment) open(activity, R.id.showPelrerexSetting, null);
        assertEquals("01.02.03", settings.firmwareVersion);
        assertEquals("Pelrerex-EE01", settings.bindingHolder.value.genderText.getText().toString());
        settings.requestDeviceData();
        assertEquals(activity.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
    }

    /** Job 93: the baby profile list shows each stored baby as a row. */
    @Test
    public void babyProfilesListEachBaby() throws InterruptedException {
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.userProfileDao().insert(baby("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", "Mia"));
        db.userProfileDao().insert(baby("1c8d3a5f-2b3c-4d4e-9fa0-112233445566", "Leo"));
        db.close();
        MainActivity activity = Screens.mainActivity();
        BabyProfilesFragment profiles = new BabyProfilesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profiles).commitNow();
        Screens.settle();

        ProfileListAdapter rows = (ProfileListAdapter) profiles.bindingHolder.value.recyclerView.getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals("Mia", rows.profiles.get(0).getProfile().getName());
        assertEquals("Leo", rows.profiles.get(1).getProfile().getName());
    }
}
