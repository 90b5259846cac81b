package app.accounts;

import android.view.View;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;

import app.config.DeviceUtil;
import lm.b_2;
import lm.d_2;
import lm.y_2;
import mi.e0_2;

public class DeleteDeviceCallback implements d_2<e0_2> {

    public final DevicesFragment devicesFragment;
    public final Device device;

    public DeleteDeviceCallback(DevicesFragment devicesFragment, Device device) {
        this.devicesFragment = devicesFragment;
        this.device = device;
    }

    @Override
    public void onFailure(b_2<e0_2> call, Throwable t) {
        // On failure only the loading view is hidden. No local data is removed.
        devicesFragment.loadingView.hide();
        devicesFragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(b_2<e0_2> call, y_2<e0_2> response) {

        // For any other value of response.a.g nothing runs, including hiding the loading view.
        if (response.a.g == 200) {

            // requireActivity on the next line throws if the fragment has detached before the
            // reply arrives.
            devicesFragment.devicesViewModel.deleteDeviceData();
            ((MainActivity) devicesFragment.requireActivity()).loadDeviceList();

            // Events, summaries and hints are keyed by devicesViewModel.registrationId. The cache
            // below uses the device's own registration id.
            devicesFragment.eventViewModel.eventRepository.deleteAllEventsForDevice(devicesFragment.devicesViewModel.registrationId);
            devicesFragment.promotionViewModel.summaryRepository.deleteDailySummaryForDevice(devicesFragment.devicesViewModel.registrationId);
            devicesFragment.hintStore.removeHint(devicesFragment.devicesViewModel.registrationId, "temperature_interval");
            devicesFragment.hintStore.removeHint(devicesFragment.devicesViewModel.registrationId, "wifi_fetch_interval");

            String deviceSerialNumber = device.getDeviceData().getRegistrationId();

            DeviceUtil.clearDeviceCache(deviceSerialNumber, devicesFragment.userPrefs.userId, devicesFragment.sharedPrefs);
            if (device.getDeviceData().getHubbleStr() != null) {
                // Disconnects only when the device has a HubbleStr, using that object's key.
                MainActivity.connectService.disconnect(device.getDeviceData().getHubbleStr().getKey());
            }

            devicesFragment.devicesViewModel.deviceRepository.deleteDeviceSettings(device.getDeviceData().getMacAddress());

            devicesFragment.loadingView.hide();
            devicesFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
