package app.navigation2;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.ui.setup.FlavorBasedBLESetupFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;

import app.devices.DevicePayload;
import app.device.TlvParser;

import java.util.List;
import java.util.Objects;

/**
 * One observer class for the setup fragment, with type picking the branch. Types 0 and 1 take a
 * Boolean and behave the same. Any other type takes a Resource holding a list of DevicePayload.
 */
public final class DeviceScanObserver implements Observer {
    public final int type;
    public final FlavorBasedBLESetupFragment fragment;

    public DeviceScanObserver(FlavorBasedBLESetupFragment flavorBasedBLESetupFragment, int i) {
        this.type = i;
        this.fragment = flavorBasedBLESetupFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = 0;
        switch (this.type) {
            case 0:
                FlavorBasedBLESetupFragment flavorBasedBLESetupFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                i2 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(flavorBasedBLESetupFragment);
                // Only true starts a short scan and false is ignored. A null value would throw
                // when unboxed.
                if (bool.booleanValue()) {
                    // The current activity is handed to the helper before the scan starts.
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.setActivity(flavorBasedBLESetupFragment.getActivity());
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.startShortScan();
                    return;
                }
                return;
            case 1:
                flavorBasedBLESetupFragment = this.fragment;
                bool = (Boolean) obj;
                i2 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(flavorBasedBLESetupFragment);
                if (bool.booleanValue()) {
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.setActivity(flavorBasedBLESetupFragment.getActivity());
                    flavorBasedBLESetupFragment.setupViewModel.setupHelper.startShortScan();
                    return;
                }
                return;
            default:
                FlavorBasedBLESetupFragment flavorBasedBLESetupFragment2 = this.fragment;
                Resource resource = (Resource) obj;
                int i3 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(flavorBasedBLESetupFragment2);
                Status status = resource.status;
                // SUCCESS rebuilds the list from scratch. The progress and searching indicators go
                // off and earlier entries are cleared, so each result replaces the list rather
                // than appending to it.
                if (status == Status.SUCCESS) {
                    flavorBasedBLESetupFragment2.showProgress.postValue(Boolean.FALSE);
                    flavorBasedBLESetupFragment2.showSearching.postValue(Boolean.FALSE);
                    List<DeviceItem> shownDevices = flavorBasedBLESetupFragment2.adapter.devices;
                    if (shownDevices != null) {
                        shownDevices.clear();
                    }
                    List<DevicePayload> list = (List) resource.data;
                    // Null or empty data shows the no-device state and returns before the header
                    // is changed.
                    if (list == null || list.size() <= 0) {
                        flavorBasedBLESetupFragment2.showNoDeviceFound();
                        return;
                    }
                    flavorBasedBLESetupFragment2.binding.value.setEnabled(Boolean.FALSE);
                    flavorBasedBLESetupFragment2.binding.value.setMessage(flavorBasedBLESetupFragment2.getString(R.string.select_your_device));
                    for (DevicePayload devicePayload : list) {
                        boolean exists;
                        String trim;
                        String str;
                        String name = devicePayload.device.getName();
                        if (name != null) {
                            name = name.trim();
                        }
                        // Advertised name from the scan record, falling back to the device name
                        str = TlvParser.findStringByTag(255, devicePayload.data);
                        if (str != null) {
                            trim = str.trim();
                        } else {
                            trim = devicePayload.device.getName();
                        }
                        // A payload is listed only when the device name is non-empty and the
                        // advertised string matches the SSID prefix. That string is trimmed, or is
                        // the raw device name if no tagged value was found. String.matches treats
                        // the prefix as a regex and needs the whole string to match.
                        if (!TextUtils.isEmpty(name)) {
                            if (!TextUtils.isEmpty(trim) && trim.matches(flavorBasedBLESetupFragment2.setupViewModel.selectedDevice.getSSIDPrefix())) {
                                DeviceItem deviceItem = new DeviceItem();
                                deviceItem.name = name;
                                deviceItem.address = devicePayload.device.getAddress();
                                deviceItem.ssid = trim;
                                deviceItem.label = trim;
                                exists = false;
                                // The same device can arrive in several payloads, so entries are
                                // kept unique by address and the first one seen wins.
                                for (DeviceItem existing : flavorBasedBLESetupFragment2.adapter.devices) {
                                    if (existing.address.equals(deviceItem.address)) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    flavorBasedBLESetupFragment2.adapter.devices.add(deviceItem);
                                }
                                flavorBasedBLESetupFragment2.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // With no matching device the no-device state is shown. Exactly one is
                    // selected automatically, and several are left for the user to choose.
                    if (flavorBasedBLESetupFragment2.adapter.getItemCount() == 0) {
                        flavorBasedBLESetupFragment2.showNoDeviceFound();
                        return;
                    } else if (flavorBasedBLESetupFragment2.adapter.getItemCount() == 1) {
                        DeviceItem deviceItem2;
                        if (flavorBasedBLESetupFragment2.adapter.devices == null || flavorBasedBLESetupFragment2.adapter.devices.size() < 0) {
                            deviceItem2 = null;
                        } else {
                            deviceItem2 = flavorBasedBLESetupFragment2.adapter.devices.get(0);
                        }
                        flavorBasedBLESetupFragment2.selectedDevice = deviceItem2;
                        flavorBasedBLESetupFragment2.onDeviceSelected(flavorBasedBLESetupFragment2.selectedDevice);
                        return;
                    } else {
                        return;
                    }
                } else if (status == Status.LOADING) {
                    flavorBasedBLESetupFragment2.showProgress.postValue(Boolean.TRUE);
                    flavorBasedBLESetupFragment2.binding.value.setEnabled(Boolean.FALSE);
                    return;
                } else {
                    return;
                }
        }
    }
}
