/*
 * Serves four LiveData streams of WellnessMainFragment from one Observer class, with the id fixed
 * at construction choosing the branch in onChanged. Every branch reads and writes the fragment's
 * fields directly, so it must run where the fragment's state may be touched. Id 0 rebuilds the BLE
 * device list and detects changes to the set of device ids. Id 1 recounts thermometer profiles and
 * starts or stops reconnection. Id 2 loads profiles for a device that has none. Any other id
 * forwards unit data to the dashboard helper.
 */
package app.ui.listeners;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.android.app.HubbleApplication;
import com.jalbebex.android.app.ui.fragment.WellnessMainFragment;
import com.jalbebex.android.app.ui.wellness.thermometer.helper.ThermometerProfileHelper;
import com.jalbebex.android.app.ui.wellness.thermometer.service.Actions;
import com.jalbebex.android.app.ui.wellness.thermometer.service.ServiceTrackerKt;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.devices.DeviceLoader;
import app.devices.DevicePayload;
import app.navigation2.BluetoothDiscovery;
import timber.log.Timber;

public final class WellnessObserver implements Observer {
    public final int id;
    public final WellnessMainFragment fragment;

    public WellnessObserver(WellnessMainFragment wellnessMainFragment, int id) {
        this.id = id;
        this.fragment = wellnessMainFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Starts as changed and is only cleared in case 0 when the set of ids is found to be
        // unchanged.
        int deviceSetChanged = 1;
        switch (this.id) {
            case 0:
                List list = (List) obj;
                fragment.devices.clear();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    DeviceList.DeviceData deviceData = (DeviceList.DeviceData) it.next();
                    // The loader key is characters 2 to 5 of the registration id, e.g. "xx1234yy"
                    // gives "1234"; an id shorter than six characters makes substring throw.
                    Device loadDevice = DeviceLoader.loadDevice(fragment.getContext(), deviceData.getRegistrationId().substring(2, 6));
                    if (loadDevice != null && loadDevice.getSetupMode() == Device.SETUP_MODE.BLE) {
                        loadDevice.setDeviceUniqueID(deviceData.getRegistrationId());
                        fragment.devices.add(loadDevice);
                    }
                }
                Timber.e("mDeviceList list: %s", fragment.devices.size());
                boolean newDeviceFound = false;
                // The map is used as a set of the current ids, so duplicate ids in the device list
                // collapse into one entry.
                HashMap deviceIds = new HashMap();
                int index = 0;
                while (index < fragment.devices.size()) {
                    String deviceUniqueID = fragment.devices.get(index).getDeviceUniqueID();
                    if (!fragment.attributes.containsKey(deviceUniqueID)) {
                        deviceIds.put(deviceUniqueID, "1");
                        index++;
                        newDeviceFound = true;
                    } else {
                        index++;
                        deviceIds.put(deviceUniqueID, "1");
                    }
                }
                // The device set changed if a new id appeared or an old one went away
                if (newDeviceFound || fragment.attributes.size() == deviceIds.size()) {
                    // Tracing the cases with stored ids {A, B}: devices A, B, C finds C as new and
                    // gives 1; devices A, B gives 0 because the sizes match and nothing is new;
                    // devices A alone skips this line, so the value stays 1 because B went away.
                    deviceSetChanged = newDeviceFound ? 1 : 0;
                }
                // The stored ids are replaced only after the comparison, since the comparison
                // needs the previous set.
                fragment.attributes.clear();
                fragment.attributes.putAll(deviceIds);
                // Notification also runs when no BLE devices remain, even if the set did not
                // change. It sets up the bottom menu and the graph, so it is posted to the main thread.
                if (deviceSetChanged != 0 || fragment.devices.isEmpty()) {
                    fragment.notifier.mainThreadExecutor.execute(new androidx.activity.DeferredTaskRunnable(fragment));
                    return;
                }
                return;
            case 1:
                List list2 = (List) obj;
                Objects.requireNonNull(fragment);
                if (list2 != null) {
                    // Counts are cleared and rebuilt from the full list on each update, so they
                    // reflect only the latest list; a null list leaves the old counts in place.
                    ThermometerProfileHelper.INSTANCE.clearAllValue();
                    for (int i5 = 0; i5 < list2.size(); i5++) {
                        DeviceList.DeviceData deviceData2 = (DeviceList.DeviceData) list2.get(i5);
                        if (!(deviceData2.getAttributes() == null || deviceData2.getAttributes().getProfileId() == null)) {
                            // A comma-separated value such as "p1,p2" adds one to the count of
                            // each of the two profiles.
                            for (String profileId : deviceData2.getAttributes().getProfileId().split(",")) {
                                ThermometerProfileHelper.INSTANCE.updateProfileCount(profileId, true);
                            }
                        }
                    }
                }
                // Reconnection starts when the list is non-empty and either no reconnection is
                // running or the list size differs from the stored list; only sizes are compared,
                // so a list of the same size with different devices is ignored while reconnecting.
                if (list2 != null && (!fragment.isReconnecting || fragment.deviceDataList.size() != list2.size())) {
                    if (!list2.isEmpty()) {
                        fragment.isReconnecting = true;
                        fragment.statusReceived = false;
                        fragment.deviceDataList.clear();
                        fragment.deviceDataList.addAll(list2);
                        // A new discovery object replaces the previous view model on every
                        // reconnection, and it gets the activity before the location and Bluetooth
                        // check runs.
                        BluetoothDiscovery bluetoothDiscovery = new BluetoothDiscovery(HubbleApplication.instance, fragment.notifier);
                        fragment.wellnessViewModel = bluetoothDiscovery;
                        bluetoothDiscovery.setActivity(fragment.getActivity());
                        fragment.checkLocationAndBluetooth();
                        return;
                    }
                }
                // A null or empty list ends reconnection: flags are reset, status updates are no
                // longer observed, and the thermometer service is told to stop.
                if (list2 == null || list2.isEmpty()) {
                    fragment.isReconnecting = false;
                    fragment.statusReceived = false;
                    LiveData<Resource<List<DevicePayload>>> liveData = fragment.thermometerDataLiveData;
                    if (liveData != null) {
                        liveData.removeObserver(fragment.thermometerStatusObserver);
                    }
                    ServiceTrackerKt.actionOnService(fragment.getContext(), Actions.STOP, fragment.preferences);
                    return;
                }
                return;
            case 2:
                DeviceList.DeviceData deviceData3 = (DeviceList.DeviceData) obj;
                Objects.requireNonNull(fragment);
                // Only a device without profile ids triggers profile loading. Missing attributes
                // count as no profile ids.
                if (deviceData3 != null && (deviceData3.getAttributes() == null || deviceData3.getAttributes().getProfileId() == null)) {
                    // The registration id is stored before profiles are requested, so the profiles
                    // observer can read it when the data arrives.
                    fragment.registrationId = deviceData3.getRegistrationId();
                    fragment.profilesLiveData = fragment.profileViewModel.getAllProfiles(fragment.mUserProperty.userId, false);
                    // Observing with the view lifecycle owner ties the subscription to the
                    // fragment's view, so it is dropped when the view is destroyed.
                    fragment.profilesLiveData.observe(fragment.getViewLifecycleOwner(), fragment.profilesObserver);
                    return;
                }
                return;
            default:
                // The value must be a Resource whose data is a list, or the casts throw; the last
                // two arguments are always passed as null from here.
                this.fragment.dashboardHelper.updateThermometerUnit((List) ((Resource) obj).data, this.fragment.mUserProperty, null, null);
                return;
        }
    }
}
