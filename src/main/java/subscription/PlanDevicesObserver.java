/*
 * Reacts to a device-list result for the plan dialog. Once loading ends, it finds the device
 * matching the subscribed registration id. It copies that device's plan id onto the view model's
 * primary device, sets the primary device's "mvr_param" setting to "110", republishes the primary
 * device and queues an analytics task. It then hides the loading dialog, and it dismisses the
 * owner dialog only when the result succeeded.
 */
package subscription;

import androidx.lifecycle.Observer;

import app.config.PermissionUtils;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;

import java.util.List;

public class PlanDevicesObserver implements Observer {
    public final BasePlanDialogFragment owner;
    public final String registrationId;

    public PlanDevicesObserver(BasePlanDialogFragment basePlanDialogFragment, String registrationId) {
        this.owner = basePlanDialogFragment;
        this.registrationId = registrationId;
    }

    @Override
    public void onChanged(Object o) {
        // The observer is raw, so the value is cast unchecked; a null resource is ignored.
        Resource<List<DeviceList.DeviceData>> resource = (Resource) o;
        if (resource != null) {
            if (resource.status == Status.LOADING) {
                // Wait until loading has finished
            } else {
                // Any finished result, success or error, clears the forced refresh.
                owner.viewModel.forceRefresh = false;
                List<DeviceList.DeviceData> devices = resource.data;
                Device primaryDevice = owner.viewModel.getPrimaryDevice();
                // The constructor's registration id is the fallback; the primary device's own id
                // wins when it has device data.
                String currentSubscribedDevice = registrationId;

                if (primaryDevice != null && primaryDevice.getDeviceData() != null) {
                    currentSubscribedDevice = primaryDevice.getDeviceData().getRegistrationId();
                }
                if (devices != null) {
                    for (DeviceList.DeviceData device : devices) {
                        // Matching ignores case, so "AB12" and "ab12" are the same device; every
                        // matching entry repeats the update.
                        if (currentSubscribedDevice != null && currentSubscribedDevice.compareToIgnoreCase(device.getRegistrationId()) == 0) {
                            if (primaryDevice != null && primaryDevice.getDeviceData() != null) {
                                primaryDevice.getDeviceData().setPlanId(device.getPlanId());
                                List<DeviceSettings> deviceSettingsList = primaryDevice.getDeviceSettings();

                                if (deviceSettingsList != null) {

                                    // size() serves as the not-found marker for the search below.
                                    int index = deviceSettingsList.size();
                                    for (int i = 0; i < deviceSettingsList.size(); i++) {
                                        DeviceSettings tmpSettings = deviceSettingsList.get(i);
                                        if (tmpSettings.getSettingName() != null &&
                                                tmpSettings.getSettingName().compareToIgnoreCase("mvr_param") == 0) {
                                            index = i;
                                            break;
                                        }
                                    }

                                    DeviceSettings deviceSettings = new DeviceSettings();
                                    deviceSettings.setMacAddress(PermissionUtils.toMacAddress(currentSubscribedDevice));
                                    deviceSettings.setSettingName("mvr_param");
                                    deviceSettings.setSettingValue("110");

                                    // An existing "mvr_param" entry is replaced in place, keeping
                                    // list order, and only the first such entry is touched;
                                    // otherwise the new entry is appended.
                                    if (index < deviceSettingsList.size()) {
                                        deviceSettingsList.remove(index);
                                        deviceSettingsList.add(index,deviceSettings);
                                    } else {
                                        deviceSettingsList.add(deviceSettings);
                                    }
                                    // isRefreshing is raised only when the settings list exists; a
                                    // device without settings still gets its plan id.
                                    owner.viewModel.isRefreshing.setValue(Boolean.TRUE);
                                }
                                owner.viewModel.primaryDevice.setValue(primaryDevice);

                                // The analytics task runs on the tracker's single-thread executor,
                                // off this callback, in queue order.
                                owner.tracker.singleThreadExecutor.execute(new PlanAnalyticsTask(this, device));
                            }
                        }
                    }
                }

                PermissionUtils.hideLoadingDialog(owner.getContext());

                // An error result hides the loading dialog but leaves the owner open.
                if (resource.status == Status.SUCCESS) {
                    owner.dismiss();
                }
            }
        }
    }
}
