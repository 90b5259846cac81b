package app.constants;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.sdk.model.device.Device;

import java.util.List;

/**
 * Builds the device settings tabs once the device list arrives, for a screen that had no primary
 * device when its view was created: the device is the primary one, or the one whose registration
 * id the screen saved.
 */
public class DeviceListObserver implements Observer<List<Device>> {
    public final DeviceSettingsFragment fragment;

    public DeviceListObserver(DeviceSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<Device> devices) {
        if (fragment.device != null || devices == null) {
            return;
        }
        Device device = fragment.deviceViewModel.getPrimaryDevice();
        if (device == null) {
            device = fragment.deviceViewModel.findDeviceByRegistrationId(fragment.deviceRegId);
        }
        if (device != null) {
            fragment.device = device;
            fragment.setupTabs();
        }
    }
}
