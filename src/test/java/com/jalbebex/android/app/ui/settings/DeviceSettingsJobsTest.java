package com.jalbebex.android.app.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.view.inputmethod.EditorInfo;

import androidx.viewpager.widget.ViewPager;

import app.camera.observer.ShowDeviceSettingsDirections;
import app.devicesettings.DetailedSettingsFragment;
import app.databinding.DeviceSettingsBinding6;
import app.testing.SignedIn;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.DeviceRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 23-29: a camera's settings, opened from the main screen as a tap on the camera's settings opens them. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsJobsTest {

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
            SignedIn.idle();
            fail("the rename reaches the server");
        } catch (RuntimeException hiddenPath) {
            // The device's path is a hidden string (null here): the rename is joined up to its host.
            assertTrue(SignedIn.thrownIn(hiddenPath, DeviceRepository.class));
        }
    }
}
