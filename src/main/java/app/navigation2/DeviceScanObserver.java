/*
 * Reacts to LiveData values for a BLE setup screen, with the branch chosen by the type given at
 * construction. Types 0 and 1 read the value as a Boolean and, when it is true, give the
 * fragment's activity to the setup helper and start a short scan. Any other type reads the value
 * as a scan Resource. On success it rebuilds the fragment's adapter list from the scanned
 * payloads, keeps only named devices whose advertised name matches the selected device's SSID
 * prefix pattern, and selects the device itself when exactly one remains.
 */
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

public final class DeviceScanObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 and 1 behave the same, and every other value takes the
     * scan-result branch.
     */
    public final int type;
    public final FlavorBasedBLESetupFragment fragment;

    public DeviceScanObserver(FlavorBasedBLESetupFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i2 = 0;
        switch (this.type) {
            case 0:
                // The cast assumes the observed LiveData carries a Boolean; a null value would
                // throw when it is unboxed below.
                Boolean bool = (Boolean) obj;
                i2 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                if (bool.booleanValue()) {
                    // The activity is handed to the helper first and then the short scan starts; a
                    // false value does nothing.
                    fragment.setupViewModel.setupHelper.setActivity(fragment.getActivity());
                    fragment.setupViewModel.setupHelper.startShortScan();
                    return;
                }
                return;
            case 1:
                bool = (Boolean) obj;
                i2 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                if (bool.booleanValue()) {
                    fragment.setupViewModel.setupHelper.setActivity(fragment.getActivity());
                    fragment.setupViewModel.setupHelper.startShortScan();
                    return;
                }
                return;
            default:
                Resource resource = (Resource) obj;
                int i3 = FlavorBasedBLESetupFragment.REQUEST_CODE;
                Objects.requireNonNull(fragment);
                // Only SUCCESS and LOADING are handled; ERROR or any other status returns without
                // touching the UI.
                Status status = resource.status;
                if (status == Status.SUCCESS) {
                    fragment.showProgress.postValue(Boolean.FALSE);
                    fragment.showSearching.postValue(Boolean.FALSE);
                    // Clearing the shown list first means each SUCCESS replaces the earlier
                    // results instead of adding to them.
                    List<DeviceItem> shownDevices = fragment.adapter.devices;
                    if (shownDevices != null) {
                        shownDevices.clear();
                    }
                    List<DevicePayload> list = (List) resource.data;
                    // A missing or empty payload list leaves the adapter cleared and shows the
                    // no-device state.
                    if (list == null || list.size() <= 0) {
                        fragment.showNoDeviceFound();
                        return;
                    }
                    fragment.binding.value.setEnabled(Boolean.FALSE);
                    fragment.binding.value.setMessage(fragment.getString(R.string.select_your_device));
                    for (DevicePayload devicePayload : list) {
                        boolean exists;
                        String trim;
                        String str;
                        // The device's own name, trimmed, becomes the item name; a null or empty
                        // name drops this payload at the check below.
                        String name = devicePayload.device.getName();
                        if (name != null) {
                            name = name.trim();
                        }
                        // Advertised name from the scan record, falling back to the device name
                        str = TlvParser.findStringByTag(255, devicePayload.data);
                        // Tag 255 is looked up in the payload's TLV data and trimmed; when it is
                        // absent, the untrimmed device name is used instead.
                        if (str != null) {
                            trim = str.trim();
                        } else {
                            trim = devicePayload.device.getName();
                        }
                        if (!TextUtils.isEmpty(name)) {
                            // String.matches treats the SSID prefix as a regular expression that
                            // must match the whole advertised name. For example, a prefix of ABC.*
                            // accepts ABC-12, but a plain ABC rejects it.
                            if (!TextUtils.isEmpty(trim) && trim.matches(fragment.setupViewModel.selectedDevice.getSSIDPrefix())) {
                                DeviceItem deviceItem = new DeviceItem();
                                deviceItem.name = name;
                                deviceItem.address = devicePayload.device.getAddress();
                                // The advertised name serves as both the ssid and the display
                                // label, while name keeps the device's own name.
                                deviceItem.ssid = trim;
                                deviceItem.label = trim;
                                exists = false;
                                // Duplicates are removed by hardware address, so a device reported
                                // twice in one result appears only once.
                                for (DeviceItem existing : fragment.adapter.devices) {
                                    if (existing.address.equals(deviceItem.address)) {
                                        exists = true;
                                        break;
                                    }
                                }
                                if (!exists) {
                                    fragment.adapter.devices.add(deviceItem);
                                }
                                fragment.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                    // After filtering, zero items shows the no-device state. Exactly one item is
                    // selected through onDeviceSelected, and two or more wait for the user to
                    // choose.
                    if (fragment.adapter.getItemCount() == 0) {
                        fragment.showNoDeviceFound();
                        return;
                    } else if (fragment.adapter.getItemCount() == 1) {
                        DeviceItem deviceItem2;
                        if (fragment.adapter.devices == null || fragment.adapter.devices.size() < 0) {
                            deviceItem2 = null;
                        } else {
                            deviceItem2 = fragment.adapter.devices.get(0);
                        }
                        fragment.selectedDevice = deviceItem2;
                        fragment.onDeviceSelected(fragment.selectedDevice);
                        return;
                    } else {
                        return;
                    }
                } else if (status == Status.LOADING) {
                    // While loading, progress is shown and the input stays disabled; the list is
                    // left as it was.
                    fragment.showProgress.postValue(Boolean.TRUE);
                    fragment.binding.value.setEnabled(Boolean.FALSE);
                    return;
                } else {
                    return;
                }
        }
    }
}
