package com.jalbebex.android.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.camera.observer.ShowDeviceSettingsDirections;
import app.devicesettings.DetailedSettingsFragment;
import app.devicesettings.GeneralSettingsFragment;
import app.devicesettings.SensorSettingsFragment;
import app.databinding.DeviceSettingsBinding6;
import app.databinding.MVRAddEditScheduleBinding;
import app.databinding.TimerSettingsBinding;
import app.testing.Screens;
import app.testing.SignedIn;

import com.jalbebex.android.app.ui.account.ShareViewModel;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.sharedDevices.AddTeamMemberFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.SessionSharedToken;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Jobs 23-29: a camera's settings, opened from the main screen as a tap on the camera's settings opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest {

    @After
    public void stopMainScreens() {
        SignedIn.stopMainActivities();
    }

    private static DeviceSettingsFragment openSettings(MainActivity activity, Device camera) {
        activity.deviceViewModel.primaryDevice.setValue(camera);
        return SignedIn.open(activity, R.id.deviceSettingsFragment,
                new ShowDeviceSettingsDirections(false, false, null).getArguments());
    }

    /** Job 26: the details page shows the camera's name, MAC, firmware and time zone; its controls reach their hosts. */
    @Test
    public void detailsShowTheCameraAndRenameAndTimeZoneReachTheirHosts() {
        MainActivity activity = SignedIn.mainActivity();
        Device camera = SignedIn.camera(activity, "010644AABBCC000001", "Nursery", true);
        activity.userProperty.planCounts.put("010644AABBCC000001", 1);
        DeviceSettingsFragment settings = openSettings(activity, camera);
        ViewPager pager = settings.tabBinding.value.viewPager;
        pager.setCurrentItem(2);
        SignedIn.idle();
        DetailedSettingsFragment details = (DetailedSettingsFragment) settings.pagerAdapter.instantiateItem(pager, 2);
        DeviceSettingsBinding6 page = details.bindingHolder.value;
        assertEquals("Nursery", page.nameEditText.getText().toString());
        assertEquals("AA:BB:CC:00:00:01", page.valueText.getText().toString());
        assertEquals("01.20.30", page.summaryText.getText().toString());
        assertEquals(details.timezoneLiveData.getValue(), page.detailText.getText().toString());
        assertEquals(activity.getString(R.string.online), page.statusLabel.getText().toString());
        assertEquals(activity.getString(R.string.firmware_up_to_date), page.subtitleText.getText().toString());

        page.detailText.performClick();
        AlertDialog zones = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.time_zone), org.robolectric.Shadows.shadowOf(zones).getTitle().toString());
        zones.dismiss();

        page.nameEditText.setText("Hall");
        try {
            page.nameEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // The camera's row is read on Room's thread before the request goes out: the main thread runs until the rename fails.
            SignedIn.until(() -> false);
        } catch (RuntimeException hiddenPath) {
            // The device's path is a hidden string (null here): the rename is joined up to its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, DeviceRepository.class));
        }
    }

    /** Job 23: an owned camera offers Delete only; confirming it asks the server to delete the camera (host). */
    @Test
    public void deletingAnOwnedCameraReachesTheServer() {
        MainActivity activity = SignedIn.mainActivity();
        DeviceSettingsFragment settings = openSettings(activity, SignedIn.camera(activity, "010644AABBCC000001", "Nursery", true));
        Menu menu = settings.tabBinding.value.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.delete_device).isVisible());
        assertFalse(menu.findItem(R.id.unlink_device).isVisible());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.delete_device));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        try {
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            SignedIn.idle();
        } catch (RuntimeException hiddenPath) {
            // The delete path is a hidden string (null here): the request stops at its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, DeviceRepository.class));
        }
        assertEquals(Boolean.TRUE, settings.loadingState.getValue());
        assertEquals("010644AABBCC000001", settings.deviceViewModel.deviceRegistrationId);
    }

    /** Job 24: the general page shows the camera's night vision and flicker; a change goes to the camera over MQTT (host). */
    @Test
    public void generalSettingsShowTheCameraAndSendAChange() {
        MainActivity activity = SignedIn.mainActivity();
        Device camera = mqttCamera(activity);
        camera.setDeviceSettings(Arrays.asList(setting("nv", "1"), setting("flicker", "60")));
        DeviceSettingsFragment settings = openSettings(activity, camera);
        GeneralSettingsFragment general = (GeneralSettingsFragment) settings.pagerAdapter.instantiateItem(
                settings.tabBinding.value.viewPager, 0);
        TimerSettingsBinding page = general.binding.value;
        assertTrue(page.radioOptionThree.isChecked());
        assertTrue(page.secondOptionButton.isChecked());

        ShadowLog.clear();
        page.radioOptionTwo.performClick();
        page.firstOptionButton.performClick();
        assertTrue(page.radioOptionTwo.isChecked());
        assertFalse(page.radioOptionThree.isChecked());
        assertTrue(page.firstOptionButton.isChecked());
        assertFalse(page.secondOptionButton.isChecked());
        assertEquals(CommandTypes.Commands.SET_FLICKER, general.pendingCommand);
        // The night vision goes out first; the flicker waits for the camera's answer.
        assertTrue(sentOverMqtt(CommandTypes.Commands.SET_NIGHT_VISION));
    }

    /** Job 25: the sensors page's recording choice is handed to the camera's MQTT queue (host). */
    @Test
    public void sensorsPageQueuesTheRecordingChoice() {
        MainActivity activity = SignedIn.mainActivity();
        activity.userProperty.planCounts.put("010644AABBCC000001", 1);
        DeviceSettingsFragment settings = openSettings(activity, mqttCamera(activity));
        ViewPager pager = settings.tabBinding.value.viewPager;
        pager.setCurrentItem(1);
        SignedIn.idle();
        SensorSettingsFragment sensors = (SensorSettingsFragment) settings.pagerAdapter.instantiateItem(pager, 1);
        ShadowLog.clear();
        sensors.bindingHolder.value.sixthRadio.performClick();
        assertTrue(sensors.bindingHolder.value.sixthRadio.isChecked());
        assertEquals(CommandTypes.Commands.SET_RECORDING_PARAMETER, sensors.pendingCommand);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(
                "004-0011 - Added packet - " + CommandTypes.Commands.SET_RECORDING_PARAMETER.getNumber())));
    }

    /** Job 27: the sensors page's schedules row opens the empty list; a schedule needs a day; Monday and Wednesday, 09:00 to 17:00, go to the camera over MQTT (host). */
    @Test
    public void recordingScheduleGoesToTheCamera() {
        MainActivity activity = SignedIn.mainActivity();
        activity.userProperty.planCounts.put("010644AABBCC000001", 1);
        Device camera = mqttCamera(activity);
        camera.setDeviceSettings(Collections.singletonList(setting("ms", "1")));
        DeviceSettingsFragment settings = openSettings(activity, camera);
        ViewPager pager = settings.tabBinding.value.viewPager;
        pager.setCurrentItem(1);
        SignedIn.idle();
        TextView schedules = ((SensorSettingsFragment) settings.pagerAdapter.instantiateItem(pager, 1)).bindingHolder.value.sixthText;
        assertEquals(View.VISIBLE, schedules.getVisibility());
        schedules.performClick();
        SignedIn.idle();
        MVRScheduleFragment list = (MVRScheduleFragment) SignedIn.shown(activity);
        assertEquals(View.VISIBLE, list.binding.value.header.getRoot().getVisibility());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add_mvr));
        SignedIn.idle();
        MVRAddEditScheduleFragment add = (MVRAddEditScheduleFragment) SignedIn.shown(activity);
        MVRAddEditScheduleBinding page = add.binding.value;
        // The layout's save is the view the binding names deleteButton.
        page.deleteButton.performClick();
        assertEquals(activity.getString(R.string.mvr_error_msg), Screens.snackbarText(activity));

        page.enableSchedule.performClick(); // Monday
        page.footerLabel.performClick(); // Wednesday
        ShadowLog.clear();
        page.deleteButton.performClick();
        assertEquals("#1#3###", new String(add.viewModel.daySelection));
        assertTrue(sentOverMqtt(CommandTypes.Commands.ADD_MVR));
    }

    /** Job 29: sharing a camera asks the server for the member's share token (host); a bad address is refused first. */
    @Test
    public void sharingACameraAsksTheServerForTheMembersToken() {
        MainActivity activity = SignedIn.mainActivity();
        // As the device list's share step does for the chosen camera.
        ShareViewModel share = new ViewModelProvider(activity, activity.viewModelFactory).get(ShareViewModel.class);
        share.device = SignedIn.camera(activity, "010644AABBCC000001", "Nursery", true);
        share.reset();
        share.fromDeviceFlow = true;
        AddTeamMemberFragment add = SignedIn.open(activity, R.id.showAddTeamMemberFragment, null);
        add.binding.nameInput.setText("Grandma");
        add.binding.emailInput.setText("grandma-at-example");
        add.binding.submitButton.performClick();
        assertEquals(activity.getString(R.string.email_warning_message), Screens.snackbarText(activity));
        assertNull(share.sessionTokenLiveData.getValue());

        add.binding.emailInput.setText("grandma@example.org");
        add.binding.submitButton.performClick();
        SessionSharedToken token = share.sessionTokenLiveData.getValue();
        assertEquals("Grandma", token.getUserName());
        assertEquals(Collections.singletonList("grandma@example.org"), token.getEmail());
        // The share path is a hidden string (null here): the request fails at its host.
        SignedIn.until(() -> add.resourceStatus.getValue().status == Status.ERROR);
    }

    /** Nursery, online, with the MQTT topic its commands go to. */
    private static Device mqttCamera(MainActivity activity) {
        Device camera = SignedIn.camera(activity, "010644AABBCC000001", "Nursery", true);
        HashMap<String, String> topics = new HashMap<>();
        topics.put("COMMANDS", "dev/AABBCC000001/cmd");
        camera.getDeviceMqttWrapper().setPublishTopic(topics);
        return camera;
    }

    /** Whether the command went out to the MQTT client, which is not connected here (host). */
    private static boolean sentOverMqtt(CommandTypes.Commands command) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("004-0011 - Published Packet - " + command.getNumber()))
                && ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("MQTT client is null or not connected"));
    }

    private static DeviceSettings setting(String name, String value) {
        DeviceSettings setting = new DeviceSettings();
        setting.setSettingName(name);
        setting.setSettingValue(value);
        return setting;
    }
}
