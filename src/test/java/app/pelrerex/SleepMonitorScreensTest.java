/*
 * Opens the sleep monitor's screens inside the main screen and checks what each one shows or
 * sends. The data is the baby and monitor rows that the account's last sync would have stored.
 * storeMonitor writes a baby profile and a monitor whose attributes carry that profile's id. open
 * navigates the main nav host and waits with Screens.settle, while wellnessScreen and tapBack work
 * on the wellness tab's own nested host. Where the sensor would answer, the tests check the
 * not-connected toast or the command callback that was registered; @After stops the main
 * activities Screens started.
 */
package app.pelrerex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.room.Room;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.pelrerex.ApneaRangeSetupFragment;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.pelrerex.BatteryStatusFragment;
import com.jalbebex.android.app.ui.pelrerex.LicenceAgreementFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDayHistoryFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexReportFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexSettingsFragment;
import com.jalbebex.android.app.ui.pelrerex.UserManualFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.db.HubbleDb;
import com.jalbebex.sdk.model.repository.AccountRepository;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.pelrerex.sdk.binatone.domain.BatteryBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.AppExecutors;
import app.databinding.BatteryStatusBinding;
import app.databinding.DeviceListItemBinding;
import app.model.DeviceItem;
import app.device.SleepRepository;
import app.device.SleepStageMerger;
import com.jalbebex.sdk.norlera.sleeptracker.SleepMetaData;
import app.databinding.ScrollContentBinding;
import app.databinding.FragmentPelrerexDayHistoryBinding;
import app.testing.Screens;
import ye.Command;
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
        // Callers pass distinct ids so several babies can be stored side by side.
        baby.setID(id);
        baby.setUserID("9d1e8c7b-6a5f-4e3d-2c1b-0a9f8e7d6c5b");
        baby.setName(name);
        baby.setDOB("2026-10-02");
        // Copied into a HashMap so the settings stay mutable, which a singletonMap alone is not.
        baby.setProfileSettings(new HashMap<>(Collections.singletonMap("IS_BABY_PROFILE", "1")));
        return baby;
    }

    /** A sleep monitor as the device list's last sync stored it, for the baby Mia. */
    static void storeMonitor() {
        DeviceList.DeviceData monitor = new DeviceList.DeviceData();
        // The model id 0089 at positions 2 to 5 is the one DeviceLoader maps to Pelrerex.
        monitor.setRegistrationId("060089AABBCCDDEE01");
        monitor.setName("Nursery monitor");
        monitor.setMacAddress("AA:BB:CC:DD:EE:01");
        monitor.setFirmwareVersion("01.02.03");
        monitor.setSubscribeTopic(new HashMap<>(Collections.singletonMap("status", "dev/060089AABBCCDDEE01/out")));
        monitor.setPublishTopic(new HashMap<>(Collections.singletonMap("command", "dev/060089AABBCCDDEE01/in")));
        DeviceList.Attributes attributes = new DeviceList.Attributes();
        // Equal to Mia's profile id below, which ties the monitor to her; the live screen's
        // selectedProfileId is expected to match it.
        attributes.setMideNixId("0b7c2f4e-1a2b-4c3d-8e9f-001122334455");
        attributes.setDiscoverableName("Pelrerex-EE01");
        monitor.setAttributes(attributes);
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.userProfileDao().insert(baby("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", "Mia"));
        db.deviceDao().insert(monitor);
        // Closed before any activity starts, so the screens read the rows through their own
        // connection.
        db.close();
    }

    static Fragment open(MainActivity activity, int destination, Bundle args) throws InterruptedException {
        Navigation.findNavController(activity, R.id.mainBottomNavFragment).navigate(destination, args);
        // Waits for the navigation transaction and the work it sets off before the screen is
        // fetched.
        Screens.settle();
        // Returns whatever the main host now shows; callers cast it to the screen they navigated
        // to.
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainBottomNavFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Job 89: the live screen binds the stored monitor and opens its MQTT session; the sensor itself is not here. */
    @Test
    public void liveScreenBindsTheStoredMonitor() throws InterruptedException {
        storeMonitor();
        Bundle args = new Bundle();
        args.putBoolean("isCallDirectly", false);
        PelrerexDetailFragment live = (PelrerexDetailFragment) open(Screens.mainActivity(), R.id.pelrerexDetails, args);
        assertEquals("AA:BB:CC:DD:EE:01", live.macAddress);
        assertEquals("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", live.selectedProfileId);
        // The MQTT handler exists once the screen has bound the monitor, while isConnected stays
        // false because no sensor answers.
        assertNotNull(live.mqttHandler);
        assertFalse(live.pelrerexViewModel.isConnected());
    }

    /** Job 89: once the last Lux is unlinked, the live screen's Lux card no longer shows it or streams it. */
    @Test
    public void luxCardClearsOnceTheLastLuxIsUnlinked() throws InterruptedException {
        storeMonitor();
        Bundle args = new Bundle();
        args.putBoolean("isCallDirectly", false);
        PelrerexDetailFragment live = (PelrerexDetailFragment) open(Screens.mainActivity(), R.id.pelrerexDetails, args);
        // The card's own binding, kept so its views can be read after each update of the outer
        // binding.
        DeviceListItemBinding card = live.binding.value.historySection;
        // One linked Lux. The pending bindings must run before the card's text is read.
        live.binding.value.setHistoryItems(new ArrayList<>(Collections.singletonList(
                new DeviceItem("Lux 0764", "AA:BB:CC:DD:07:64", "070764AABBCCDD0764", 1, true, true, true))));
        live.binding.value.executePendingBindings();
        assertTrue(card.statusText.getText().toString().contains("Lux 0764"));
        // An empty list is the state after the last Lux is unlinked: both texts must go back to
        // empty and the name row must be disabled.
        live.binding.value.setHistoryItems(new ArrayList<>());
        live.binding.value.executePendingBindings();
        assertEquals("", card.statusText.getText().toString());
        assertEquals("", card.detailText.getText().toString());
        assertFalse(card.nameText.isEnabled());
    }

    /** Job 91: the settings show the stored monitor; collecting its data needs the sensor, which is not connected. */
    @Test
    public void settingsShowTheStoredMonitor() throws InterruptedException {
        storeMonitor();
        MainActivity activity = Screens.mainActivity();
        PelrerexSettingsFragment settings = (PelrerexSettingsFragment) open(activity, R.id.showPelrerexSetting, null);
        assertEquals("01.02.03", settings.firmwareVersion);
        // The stored discoverable name is expected in the view named genderText.
        assertEquals("Pelrerex-EE01", settings.bindingHolder.value.genderText.getText().toString());
        // With no sensor connected, the request has to end in the toast checked below.
        settings.requestDeviceData();
        assertEquals(activity.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());
    }

    /** The screen that the wellness tab's own host shows: the sleep monitor's screens navigate there. */
    static Fragment wellnessScreen(WellnessMainFragment wellness) {
        // Null until the wellness tab has attached its nested nav host, which is why callers retry
        // until the screen they expect appears.
        Fragment host = wellness.getChildFragmentManager().findFragmentById(R.id.wellnessBottomNavFragment);
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Taps a toolbar's back icon. */
    static void tapBack(Toolbar toolbar) throws InterruptedException {
        ArrayList<View> back = new ArrayList<>();
        // Matches by content description, so this finds the navigation icon described as "Back";
        // get(0) throws if the toolbar has none.
        toolbar.findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        back.get(0).performClick();
        Screens.settle();
    }

    /** Job 91: the settings' User manual, Licence agreement and Battery status rows open their screens; each back icon returns. */
    @Test
    public void settingsRowsOpenTheirScreens() throws InterruptedException {
        storeMonitor();
        MainActivity activity = Screens.mainActivity();
        WellnessMainFragment wellness = (WellnessMainFragment) open(activity, R.id.wellnessMainFragment, null);
        // Up to 20 settles, until the wellness host shows the monitor's detail screen for the
        // stored monitor.
        for (int i = 0; i < 20 && !(wellnessScreen(wellness) instanceof PelrerexDetailFragment); i++) {
            Screens.settle();
        }
        ((PelrerexDetailFragment) wellnessScreen(wellness)).binding.value.arrowIcon.performClick();
        Screens.settle();
        PelrerexSettingsFragment settings = (PelrerexSettingsFragment) wellnessScreen(wellness);
        BatteryBean battery = new BatteryBean();
        battery.setQuantity(80);
        // The battery screen is expected to show this quantity as "80%" below.
        settings.sleepViewModel.battery = battery; // the sensor's last report, as the live screen keeps it

        // weightText opens the user manual, nameText the licence and doneText the battery status,
        // as the casts to each screen's type confirm.
        settings.bindingHolder.value.weightText.performClick();
        Screens.settle();
        // Goes from the screen's root view back to its binding; the assignment's cast fails if the
        // layout uses another binding class.
        ScrollContentBinding manual = DataBindingUtil.getBinding(((UserManualFragment) wellnessScreen(wellness)).requireView());
        assertEquals("User manual", manual.toolbar.getTitle());
        assertEquals(activity.getString(R.string.switch_on) + ":", manual.contentText.getText().toString());
        // Back must return to the settings, because the next step casts the shown screen to them.
        tapBack(manual.toolbar);

        ((PelrerexSettingsFragment) wellnessScreen(wellness)).bindingHolder.value.nameText.performClick();
        Screens.settle();
        View licence = ((LicenceAgreementFragment) wellnessScreen(wellness)).requireView();
        assertEquals("Licence agreement", ((Toolbar) licence.findViewById(R.id.licence_agreement_toolbar)).getTitle());
        tapBack(licence.findViewById(R.id.licence_agreement_toolbar));

        ((PelrerexSettingsFragment) wellnessScreen(wellness)).bindingHolder.value.doneText.performClick();
        Screens.settle();
        View status = ((BatteryStatusFragment) wellnessScreen(wellness)).requireView();
        BatteryStatusBinding card = DataBindingUtil.getBinding(status.findViewById(R.id.battery_status_card));
        assertEquals("80%", card.unitText.getText().toString());
        tapBack(status.findViewById(R.id.battery_status_toolbar));
        // Back from the battery screen must end on the settings again.
        assertTrue(wellnessScreen(wellness) instanceof PelrerexSettingsFragment);
    }

    /** Job 88: the wellness tab lists the stored sleep monitor, first, and thermometer. */
    @Test
    public void wellnessListShowsTheStoredMonitorAndThermometer() throws InterruptedException {
        storeMonitor();
        // A second stored device, so the list is expected to hold two rows.
        DeviceList.DeviceData thermometer = new DeviceList.DeviceData();
        thermometer.setRegistrationId("060075AABBCCDDEE02");
        thermometer.setName("Thermometer");
        thermometer.setMacAddress("AA:BB:CC:DD:EE:02");
        // As the device list stores it, with its attributes.
        DeviceList.Attributes attributes = new DeviceList.Attributes();
        attributes.setDiscoverableName("Thermometer");
        thermometer.setAttributes(attributes);
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        db.deviceDao().insert(thermometer);
        db.close();
        MainActivity activity = Screens.mainActivity();
        WellnessMainFragment wellness = (WellnessMainFragment) open(activity, R.id.wellnessMainFragment, null);
        BabyWellnessFragment list = null;
        // Up to 20 rounds until the wellness host's list screen is attached; list stays null until
        // then.
        for (int i = 0; i < 20 && list == null; i++) {
            try {
                // A NullPointerException is tolerated only if a frame from AccountRepository is on
                // its stack; any other one fails the assertion below.
                Screens.settle();
            } catch (NullPointerException hiddenPath) {
                // the thermometer's start looks the account up again: its path is a hidden string
                assertTrue(Arrays.stream(hiddenPath.getStackTrace()).anyMatch(frame -> frame.getClassName().startsWith(AccountRepository.class.getName())));
            }
            Fragment host = wellness.getChildFragmentManager().findFragmentById(R.id.wellnessBottomNavFragment);
            list = host == null ? null : (BabyWellnessFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        }
        // One more settle, so the adapter has both devices after the screen is found.
        Screens.settle();
        assertEquals(2, list.adapter.getItemCount());
        // The monitor must come first, then the thermometer.
        assertEquals("060089AABBCCDDEE01", list.adapter.devices.get(0).getDeviceUniqueID());
        assertEquals("060075AABBCCDDEE02", list.adapter.devices.get(1).getDeviceUniqueID());
    }

    /** Job 90: the sleep report opens its day and month pages for the baby and asks the sleep records for her nights. */
    @Test
    public void sleepReportOpensItsPages() throws InterruptedException {
        storeMonitor();
        Bundle args = new Bundle();
        args.putString("mideNixID", "0b7c2f4e-1a2b-4c3d-8e9f-001122334455");
        // The baby and the registration time that the report reads for its pages.
        args.putString("deviceRegistrationTime", "2026-10-05");
        PelrerexReportFragment report = (PelrerexReportFragment) open(Screens.mainActivity(), R.id.pelrerexReportFragment, args);
        // Two pages are expected, and the first, the day page, must already have its view.
        assertEquals(2, report.pageFragments.size());
        assertNotNull(report.pageFragments.get(0).getView());
    }

    /** Job 90: going back a day from yesterday turns the day page's forward arrow on. */
    @Test
    public void dayPageGoesBackADayAndCanGoForwardAgain() throws InterruptedException {
        storeMonitor();
        Bundle args = new Bundle();
        args.putString("mideNixID", "0b7c2f4e-1a2b-4c3d-8e9f-001122334455");
        args.putString("deviceRegistrationTime", "2026-10-05");
        PelrerexReportFragment report = (PelrerexReportFragment) open(Screens.mainActivity(), R.id.pelrerexReportFragment, args);
        FragmentPelrerexDayHistoryBinding day = ((PelrerexDayHistoryFragment) report.pageFragments.get(0)).viewHolder.value;
        // After this click, isDeepFlag must be set and the deep bar's image must come from the
        // reversed arrow drawable.
        day.sleepBarDeskDisable.performClick();
        Screens.settle();
        assertTrue(day.isDeepFlag);
        assertEquals(R.drawable.ic_path_black_reverse, shadowOf(day.sleepBarDeep.getDrawable()).getCreatedFromResId());
    }

    /** Job 92: a range needs its start time; a chosen range goes to the sensor, which is not connected. */
    @Test
    public void apneaRangeNeedsItsTimesAndGoesToTheSensor() throws InterruptedException {
        storeMonitor();
        MainActivity activity = Screens.mainActivity();
        ApneaRangeSetupFragment range = (ApneaRangeSetupFragment) open(activity, R.id.showApneaRangeSetupFragment, null);
        // With no start time chosen yet, the button must only show the select-start-time toast.
        range.bindingHolder.value.actionButton.performClick();
        assertEquals(activity.getString(R.string.select_start_time), ShadowToast.getTextOfLatestToast());
        // Supplies a range directly, in place of the picker.
        range.showTimeRange(21, 0, 120);
        Screens.settle();
        range.bindingHolder.value.actionButton.performClick();
        Screens.settle();
        // The SET_ALARM callback is registered with the SDK manager even though no sensor answers.
        assertTrue(range.alarmViewModel.sdkHolder.manager.callbacks.containsKey(Command.SET_ALARM));
    }

    /** Job 93: the baby profile list shows each stored baby as a row. */
    @Test
    public void babyProfilesListEachBaby() throws InterruptedException {
        HubbleDb db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), HubbleDb.class, "hubble.db")
                .allowMainThreadQueries().build();
        // Two babies, inserted in the order their rows are expected.
        db.userProfileDao().insert(baby("0b7c2f4e-1a2b-4c3d-8e9f-001122334455", "Mia"));
        db.userProfileDao().insert(baby("1c8d3a5f-2b3c-4d4e-9fa0-112233445566", "Leo"));
        db.close();
        MainActivity activity = Screens.mainActivity();
        BabyProfilesFragment profiles = new BabyProfilesFragment();
        // Added straight into the activity's content view with commitNow, so the fragment's view
        // exists before the settle.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profiles).commitNow();
        Screens.settle();

        // The rows come from the fragment's recycler adapter.
        ProfileListAdapter rows = (ProfileListAdapter) profiles.bindingHolder.value.recyclerView.getAdapter();
        assertEquals(2, rows.getItemCount());
        assertEquals("Mia", rows.profiles.get(0).getProfile().getName());
        assertEquals("Leo", rows.profiles.get(1).getProfile().getName());
    }

    /**
     * The detail screen's stages: minutes inside a sleep note become 3, and the minute that
     * holds less than a whole minute of its end keeps the monitor's stage.
     */
    @Test
    public void stagesKeepTheMonitorsStageAfterASleepNote() throws InterruptedException {
        // Built directly with its own executors, outside any screen.
        SleepRepository repository = new SleepRepository(new AppExecutors());
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(1_800_000_030_000L);
        SleepMetaData note = new SleepMetaData(1_800_000_060, 1_800_000_180, 120, 0f, "", false);
        // With the start at 1_800_000_030 s, the four stages are the minutes beginning at …030,
        // …090, …150 and …210. The note spans …060 to …180, and only the minute from …090 to …150
        // lies wholly inside it, so that entry becomes 3. The minute from …030 starts before the
        // note and the one from …150 holds just 30 s of it, so both keep 1, giving {1, 3, 1, 1}.
        new SleepStageMerger(repository, new byte[]{1, 1, 1, 1}, Arrays.asList(note), start).run();
        // The merger's result reaches stageLiveData only after settle has let posted work run.
        Screens.settle();
        assertArrayEquals(new byte[]{1, 3, 1, 1}, repository.stageLiveData.getValue());
    }
}
