/*
 * Handles the server reply to a device removal request, such as the shared-device delete queued by
 * DeviceSettingsClickListener. On a failure or any code other than 200 it only turns off the
 * fragment's loading indicator. On 200 it clears the indicator, wipes the device's local data
 * through the fragment's view models, repositories and settings stores, and asks MainActivity to
 * reload its device list. It then leaves the settings screen, either by relaunching MainActivity
 * or by navigating inside the current graph.
 */
package app.devicesettings;

import android.content.Intent;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.android.app.ui.settings.DeviceSettingsFragment;
import com.jalbebex.care.R;



import app.accounts.DeviceManagementViewModel;
import app.config.DeviceUtil;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceDeleteCallback implements Callback<ResponseBody> {

    /**
     * Fragment whose view models, stores and navigation controller are used; requireActivity
     * throws if the fragment is detached when the reply arrives.
     */
    public final DeviceSettingsFragment fragment;

    public DeviceDeleteCallback(DeviceSettingsFragment deviceSettingsFragment) {
        this.fragment = deviceSettingsFragment;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable th) {
        // Network or conversion failures delete nothing locally, so the device stays in the list.
        this.fragment.loadingState.setValue(Boolean.FALSE);
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // Any value other than 200 only clears the loading state; local data is kept.
        if (response.code() == 200) {
            this.fragment.loadingState.setValue(Boolean.FALSE);
            // In-memory device data is cleared before the list reload, then stored events and
            // daily summaries are deleted by the view model's deviceRegistrationId.
            this.fragment.deviceViewModel.deleteDeviceData();
            ((MainActivity) this.fragment.requireActivity()).loadDeviceList();
            DeviceSettingsFragment deviceSettingsFragment = this.fragment;
            deviceSettingsFragment.eventViewModel.repository.deleteAllEventsForDevice(deviceSettingsFragment.deviceViewModel.deviceRegistrationId);
            DeviceSettingsFragment deviceSettingsFragment2 = this.fragment;
            deviceSettingsFragment2.summaryViewModel.repository.deleteDailySummaryForDevice(deviceSettingsFragment2.deviceViewModel.deviceRegistrationId);
            DeviceSettingsFragment deviceSettingsFragment3 = this.fragment;
            // The two preference entries use different keys: the temperature interval uses the
            // registration id and the Wi-Fi fetch interval uses the MAC address, which is how
            // DeviceObserver writes wifi_fetch_interval.
            deviceSettingsFragment3.deviceSettings.removeDevice(deviceSettingsFragment3.deviceViewModel.deviceRegistrationId, "temperature_interval");
            DeviceSettingsFragment deviceSettingsFragment4 = this.fragment;
            deviceSettingsFragment4.deviceSettings.removeDevice(deviceSettingsFragment4.device.getDeviceData().getMacAddress(), "wifi_fetch_interval");
            String registrationId = this.fragment.device.getDeviceData().getRegistrationId();
            DeviceSettingsFragment deviceSettingsFragment5 = this.fragment;
            DeviceUtil.removeDeviceLocally(registrationId, deviceSettingsFragment5.settingsRepository.userEmail, deviceSettingsFragment5.appSettings);
            // When getHubbleStr is null the connect-service removal is skipped.
            if (this.fragment.device.getDeviceData().getHubbleStr() != null) {
                MainActivity.connectService.removeDevice(this.fragment.device.getDeviceData().getHubbleStr().getKey());
            }
            DeviceSettingsFragment deviceSettingsFragment6 = this.fragment;
            DeviceManagementViewModel deviceManagementViewModel = deviceSettingsFragment6.deviceViewModel;
            String macAddress = deviceSettingsFragment6.device.getDeviceData().getMacAddress();
            deviceManagementViewModel.repository.deleteDeviceSettings(macAddress);
            DeviceSettingsFragment deviceSettingsFragment7 = this.fragment;
            // If the graph starts at neither the device list nor the camera view, MainActivity is
            // relaunched with from_ble_delete set and the method returns early.
            if (deviceSettingsFragment7.navController.getGraph().getStartDestination() != R.id.devicesFragment && deviceSettingsFragment7.navController.getGraph().getStartDestination() != R.id.cameraViewFragment) {
                Intent intent = new Intent(deviceSettingsFragment7.requireActivity(), MainActivity.class);
                intent.putExtra("from_ble_delete", true);
                deviceSettingsFragment7.requireActivity().startActivity(intent);
                return;
            }
            // Otherwise the fragment navigates to the show-device destination with a null
            // argument.
            ShowDeviceFragmentDirections showDeviceAction = new ShowDeviceFragmentDirections(null);
            deviceSettingsFragment7.navController.navigate(showDeviceAction);
        } else {
            this.fragment.loadingState.setValue(Boolean.FALSE);
        }
    }
}
