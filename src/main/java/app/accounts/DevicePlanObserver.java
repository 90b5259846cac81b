/*
 * Reacts to a fresh server device list for one device. Once the resource is no longer loading, it
 * copies that device's plan id into the cached device and sets its mvr_param setting. It then
 * starts SubscriptionFeaturesRunnable on the fragment's single-thread executor and refreshes plans
 * locally. The target device is looked up in the fragment's device view model by the registration
 * id given to the constructor.
 */
package app.accounts;

import androidx.lifecycle.Observer;

import app.config.PermissionUtils;
import com.jalbebex.android.app.ui.dashboard.EventsFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.List;

public class DevicePlanObserver implements Observer<Resource<List<DeviceList.DeviceData>>> {

    public final String registrationId;
    public final EventsFragment fragment;

    public DevicePlanObserver(EventsFragment eventsFragment, String str) {
        this.fragment = eventsFragment;
        this.registrationId = str;
    }

    @Override
    public void onChanged(Resource<List<DeviceList.DeviceData>> resource) {
        boolean z;
        Resource<List<DeviceList.DeviceData>> resource2 = resource;
        String registrationId = this.registrationId;
        // Null resources and LOADING are ignored. Any other status clears forceRefresh and still
        // refreshes plans locally, even when data is null.
        if (resource2 != null && resource2.status != Status.LOADING) {
            this.fragment.deviceViewModel.forceRefresh = false;
            List<DeviceList.DeviceData> list = resource2.data;
            Device findDeviceByRegistrationId = this.fragment.deviceViewModel.findDeviceByRegistrationId(registrationId);
            // The id stored on the cached device replaces the constructor's id, so matching uses
            // the device's own form of it.
            if (findDeviceByRegistrationId != null && findDeviceByRegistrationId.getDeviceData() != null) {
                registrationId = findDeviceByRegistrationId.getDeviceData().getRegistrationId();
            }
            if (list != null) {
                for (DeviceList.DeviceData deviceData : list) {
                    // Matching ignores case, and every matching entry in the list starts its own
                    // SubscriptionFeaturesRunnable.
                    if (registrationId != null && registrationId.compareToIgnoreCase(deviceData.getRegistrationId()) == 0 && findDeviceByRegistrationId != null && findDeviceByRegistrationId.getDeviceData() != null) {
                        // Nothing is copied unless the cached device and its DeviceData exist,
                        // because the match condition requires both.
                        findDeviceByRegistrationId.getDeviceData().setPlanId(deviceData.getPlanId());
                        List<DeviceSettings> deviceSettings = findDeviceByRegistrationId.getDeviceSettings();
                        if (deviceSettings != null) {
                            int i = 0;
                            while (true) {
                                if (i >= deviceSettings.size()) {
                                    // When no setting is named mvr_param, ignoring case, i becomes
                                    // -1 and z false; a match leaves i at its index with z true.
                                    i = -1;
                                    z = false;
                                    break;
                                }
                                DeviceSettings deviceSettings2 = deviceSettings.get(i);
                                if (deviceSettings2.getSettingName() != null && deviceSettings2.getSettingName().compareToIgnoreCase("mvr_param") == 0) {
                                    z = true;
                                    break;
                                }
                                i++;
                            }
                            // Replace the existing mvr_param setting in place, or append a new one
                            DeviceSettings deviceSettings3 = new DeviceSettings();
                            deviceSettings3.setMacAddress(PermissionUtils.getMacAddress(registrationId));
                            deviceSettings3.setSettingName("mvr_param");
                            deviceSettings3.setSettingValue("110");
                            if (z) {
                                deviceSettings.remove(i);
                                deviceSettings.add(i, deviceSettings3);
                            } else {
                                deviceSettings.add(deviceSettings3);
                            }
                            // isRefreshing is set only when the device had a settings list to
                            // update.
                            this.fragment.deviceViewModel.isRefreshing.setValue(Boolean.TRUE);
                        }
                        this.fragment.appExecutors.singleThreadExecutor.execute(new SubscriptionFeaturesRunnable(this, deviceData));
                    }
                }
            }
            PermissionUtils.updatePlansLocally(this.fragment.getContext());
        }
    }
}
