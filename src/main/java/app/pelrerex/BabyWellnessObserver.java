/*
 * Reacts to LiveData updates for the baby wellness screen, with one observer class serving several
 * sources picked by the type given at construction. Type 0 takes a device list, rebuilds a device
 * from each registration id and filters the results. It then pushes them into the adapter and the
 * device-management view model before refreshing the options menu and the hint. Type 1 only clears
 * the view model's forceRefresh flag. Every other type takes a profile Resource, stores its status
 * in a static field of the fragment, and on success starts thermometer sync for the profiles
 * flagged as thermometer profiles.
 */
package app.pelrerex;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.jalbebex.sdk.smartLiving.thermometer.AWSThermometerListRepository;

import java.util.ArrayList;
import java.util.List;

import app.accounts.DeviceManagementViewModel;
import app.devices.DeviceLoader;
import app.ui.adapter.DeviceListAdapter;

public final class BabyWellnessObserver implements Observer {
    public final BabyWellnessFragment fragment;
    /**
     * Selects the branch in onChanged: 0 for device lists, 1 for the refresh-flag reset, and any
     * other value for profile resources.
     */
    public final int type;

    public BabyWellnessObserver(BabyWellnessFragment babyWellnessFragment, int type) {
        this.type = type;
        this.fragment = babyWellnessFragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The payload type differs per branch, so each case casts object itself; a type whose
        // payload does not match would throw ClassCastException.
        switch (type) {
            case 0: {
                BabyWellnessFragment fragment = this.fragment;
                List deviceDataList = (List) object;
                ArrayList<Device> devices = new ArrayList<>();
                // Reset before the loop, so it ends true only if a device in this update sets it.
                fragment.showMenuItems = false;
                DeviceListAdapter adapter = fragment.adapter;
                List<Device> adapterDevices = adapter.devices;
                // Clearing the adapter's list first keeps devices from an earlier update from
                // staying alongside the new ones.
                if (adapterDevices != null && adapterDevices.size() > 0) {
                    adapter.devices.clear();
                }
                for (DeviceList.DeviceData deviceData : (List<DeviceList.DeviceData>) deviceDataList) {
                    // Characters 2 to 5 of the registration id are taken as the model id, e.g.
                    // "XY1234ZZ" gives "1234"; an id shorter than 6 characters throws
                    // StringIndexOutOfBoundsException.
                    String modelId = deviceData.getRegistrationId().substring(2, 6);
                    Device device = DeviceLoader.loadDevice(fragment.requireContext(), modelId);
                    // An entry is skipped when no device definition is found, when its setup mode
                    // is not BLE, or when its device model starts with none of the three given
                    // strings.
                    if (device == null || device.getSetupMode() != Device.SETUP_MODE.BLE
                            || !device.getDeviceModel(fragment.getContext()).startsWith("^(?i)(MBP89SN).*$")
                            && !device.getDeviceModel(fragment.getContext()).startsWith("^(?i)(AViTA|MBP75SN-).*$")
                            && !device.getDeviceModel(fragment.getContext()).startsWith("^(?i)(MBP75SNT).*$")) {
                        continue;
                    }
                    // Stores the full registration id, not just the model slice, on the kept
                    // device.
                    device.setDeviceUniqueID(deviceData.getRegistrationId());
                    // MBP89SN matches go to the front of the list, ahead of the other models.
                    // showMenuItems records that one was seen.
                    if (device.getDeviceModel(fragment.getContext()).startsWith("^(?i)(MBP89SN).*$")) {
                        fragment.showMenuItems = true;
                        if (!devices.isEmpty()) {
                            devices.add(0, device);
                            continue;
                        }
                        devices.add(device);
                        continue;
                    }
                    devices.add(device);
                }
                // Removes at most one null entry; the loop itself never adds a null device,
                // because null lookups are skipped.
                devices.remove(null);
                // Passes true when at least one device was kept and false when none were.
                fragment.binding.value.setLoading(devices.size() > 0);
                DeviceManagementViewModel viewModel = fragment.deviceViewModel;
                // The view model's list is cleared and refilled in place with this update's
                // devices, not replaced by a new list object.
                viewModel.devices.clear();
                viewModel.devices.addAll(devices);
                // The adapter receives the new list only when more than one device was kept; with
                // one or zero devices it stays as cleared above.
                if (devices.size() > 1) {
                    fragment.adapter.setDevices(devices);
                    // The cast requires the host activity to be a FlavourBaseActivity. The
                    // refreshing flag is true only when the activity reports the banner and the
                    // fragment has not recorded it as closed.
                    boolean luxCCBannerShow = ((FlavourBaseActivity) fragment.requireActivity()).isLuxCCBannerShow(false);
                    fragment.binding.value.setRefreshing(luxCCBannerShow && !fragment.ccBannerClosed);
                }
                // getActivity() returns null while the fragment is detached, and the menu refresh
                // is skipped in that case.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().invalidateOptionsMenu();
                }
                fragment.checkShowHint();
                return;
            }
            case 1: {
                BabyWellnessFragment fragment = this.fragment;
                fragment.deviceViewModel.forceRefresh = false;
                return;
            }
            default: {
                BabyWellnessFragment fragment = this.fragment;
                Resource resource = (Resource) object;
                Status status = resource.status;
                // The status goes into a static field, so it is shared by every instance of the
                // fragment and outlives this one.
                BabyWellnessFragment.status = status;
                if (status == Status.SUCCESS) {
                    // Both SUCCESS and ERROR end the loading state; LOADING and any other status
                    // leave the binding unchanged.
                    fragment.binding.value.setLoading(Boolean.FALSE);
                    if (resource.data != null) {
                        ArrayList<String> thermometerProfileIds = new ArrayList<>();
                        for (int index = 0; index < ((List) resource.data).size(); index++) {
                            ProfileRegistrationResponse response =
                                    (ProfileRegistrationResponse) ((List) resource.data).get(index);
                            // A profile counts only when its settings hold the key with the exact
                            // string "1". A missing key, a null or any other value skips it, and a
                            // non-String value would throw ClassCastException.
                            if (response.getProfileSettings().containsKey("IS_THERMOMETER_PROFILE")
                                    && response.getProfileSettings().get("IS_THERMOMETER_PROFILE") != null
                                    && ((String) response.getProfileSettings().get("IS_THERMOMETER_PROFILE"))
                                    .equals("1")) {
                                thermometerProfileIds.add(response.getID());
                            }
                        }
                        // The shared notify list is cleared and sync started only when at least
                        // one thermometer profile was found; otherwise the list keeps its earlier
                        // contents.
                        if (!thermometerProfileIds.isEmpty()) {
                            AWSThermometerListRepository.Companion.getThermometerNotifyProfileList().clear();
                            ((FlavourBaseActivity) fragment.requireActivity()).startAppSyncThermometer(thermometerProfileIds);
                        }
                    }
                } else if (status == Status.ERROR) {
                    fragment.binding.value.setLoading(Boolean.FALSE);
                }
                return;
            }
        }
    }
}
