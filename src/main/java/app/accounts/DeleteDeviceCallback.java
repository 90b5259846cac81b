/*
 * Handles the server's reply to a device deletion on the devices screen. On an HTTP 200 it clears
 * the fragment's device data, asks MainActivity to reload its device list, and then removes the
 * device's events, daily summary, hints, locally stored entry, connect-service entry and settings.
 * Both callbacks share the fragment's loading view, and every path ends by cancelling its
 * animation and hiding it.
 */
package app.accounts;

import android.view.View;

import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;

import app.config.DeviceUtil;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteDeviceCallback implements Callback<ResponseBody> {

    public final DevicesFragment devicesFragment;
    public final Device device;

    public DeleteDeviceCallback(DevicesFragment devicesFragment, Device device) {
        this.devicesFragment = devicesFragment;
        this.device = device;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // A transport failure leaves every local record of the device in place, and only the
        // loading view is reset.
        devicesFragment.loadingView.cancelAnimation();
        devicesFragment.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

        // For any other value of response.code() only the loading view is hidden.
        if (response.code() == 200) {

            // The check is for exactly 200, so another 2xx reply such as 204 takes the else path
            // and deletes nothing locally.
            devicesFragment.devicesViewModel.deleteDeviceData();
            ((MainActivity) devicesFragment.requireActivity()).loadDeviceList();

            // Events, summaries and hints are keyed by devicesViewModel.deviceRegistrationId. The cache
            // below uses the device's own registration id.
            devicesFragment.eventViewModel.repository.deleteAllEventsForDevice(devicesFragment.devicesViewModel.deviceRegistrationId);
            devicesFragment.promotionViewModel.repository.deleteDailySummaryForDevice(devicesFragment.devicesViewModel.deviceRegistrationId);
            devicesFragment.hintStore.removeDevice(devicesFragment.devicesViewModel.deviceRegistrationId, "temperature_interval");
            // The Wi-Fi fetch hint is keyed by the device's MAC address, not by a registration id.
            devicesFragment.hintStore.removeDevice(device.getDeviceData().getMacAddress(), "wifi_fetch_interval");

            // deviceSerialNumber holds the registration id, which removeDeviceLocally receives
            // together with the current user id and the shared preferences.
            String deviceSerialNumber = device.getDeviceData().getRegistrationId();

            DeviceUtil.removeDeviceLocally(deviceSerialNumber, devicesFragment.userPrefs.userId, devicesFragment.sharedPrefs);
            if (device.getDeviceData().getHubbleStr() != null) {
                // Devices whose hubble string is null skip the connect-service removal.
                MainActivity.connectService.removeDevice(device.getDeviceData().getHubbleStr().getKey());
            }

            // Settings are deleted by MAC address, like the Wi-Fi hint above.
            devicesFragment.devicesViewModel.repository.deleteDeviceSettings(device.getDeviceData().getMacAddress());

            devicesFragment.loadingView.cancelAnimation();
            devicesFragment.loadingView.setVisibility(View.GONE);
        } else {
            devicesFragment.loadingView.cancelAnimation();
            devicesFragment.loadingView.setVisibility(View.GONE);
        }
    }
}
