/*
 * Observer whose mode is fixed by the constructor used, and whose seven Object fields are read as
 * different types in each mode. Mode 0 receives the list of registered device data. It rebuilds
 * the view model's device list and the shared deviceItems list from the device-status map and
 * marks models that are already registered as connected. It then shows a MultiDeviceSetupDialog
 * when there is anything to list. Mode 1 passes four AtomicBooleans, a MediatorLiveData, two
 * LiveData and the emitted Boolean to AWSSleepTrackerRepository.onUpdateOnlineResponse.
 */
package app.navigation2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.core.AppExecutors;
import com.jalbebex.sdk.norlera.sleeptracker.AWSSleepTrackerRepository;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceStatusItem;
import com.jalbebex.sdk.model.device.FlavorDevice;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceStatusObserver implements Observer {
    public final int mode;
    /**
     * In mode 1 the fields from fragment to items hold the four AtomicBooleans, device holds the
     * MediatorLiveData, and listener and liveData hold the two LiveData.
     */
    public final Object fragment;
    public final Object adapter;
    public final Object deviceStatusMap;
    public final Object items;
    public final Object device;
    public final Object listener;
    public final Object liveData;

    /**
     * In mode 0, "adapter" holds the WifiSetupViewModel and "listener" holds the AppExecutors.
     */
    public DeviceStatusObserver(BaseSetupFragment baseSetupFragment, WifiSetupViewModel bleSetupViewModel, HashMap hashMap, List list, Device device, AppExecutors appExecutors, MutableLiveData mutableLiveData) {
        this.mode = 0;
        this.fragment = baseSetupFragment;
        this.adapter = bleSetupViewModel;
        this.deviceStatusMap = hashMap;
        this.items = list;
        this.device = device;
        this.listener = appExecutors;
        this.liveData = mutableLiveData;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                Fragment setupFragment = (BaseSetupFragment) this.fragment;
                WifiSetupViewModel bleSetupViewModel = (WifiSetupViewModel) this.adapter;
                HashMap statusMap = (HashMap) this.deviceStatusMap;
                List deviceItems = (List) this.items;
                FlavorDevice flavorDevice = (Device) this.device;
                AppExecutors appExecutors = (AppExecutors) this.listener;
                MutableLiveData resultLiveData = (MutableLiveData) this.liveData;
                List deviceDataList = (List) obj;
                int defaultCode = BaseSetupFragment.DEFAULT_CODE;
                Objects.requireNonNull(setupFragment);
                // The view model's device list and deviceItems are both rebuilt on each emission.
                bleSetupViewModel.devices.clear();
                deviceItems.clear();
                // With a null or empty list every status-map device is listed, and none is marked
                // connected.
                if (deviceDataList != null && !deviceDataList.isEmpty()) {
                    // HashMap key order is unspecified, so deviceItems follows it. Each item
                    // carries the status entry's priority and canAddMultiple values.
                    for (Device statusDevice : (Set<Device>) statusMap.keySet()) {
                        bleSetupViewModel.devices.add(statusDevice);
                        DeviceItem deviceItem = new DeviceItem(((DeviceStatusItem) statusMap.get(statusDevice)).getPriority(), statusDevice, false, false,
                                ((DeviceStatusItem) statusMap.get(statusDevice)).getCanAddMultiple());
                        // a registration id starting with the device model means this model is already added
                        for (int i = 0; i < deviceDataList.size(); i++) {
                            // Example: a registration id "ABC-01" with device model "ABC" counts
                            // as a match. Only the first match matters because of the break.
                            if (((DeviceList.DeviceData) deviceDataList.get(i)).getRegistrationId()
                                    .startsWith(((DeviceStatusItem) statusMap.get(statusDevice)).getDeviceModel())) {
                                // The device was added to the view model's list just above, so a
                                // registered model ends up removed from that list but still shown,
                                // marked connected.
                                bleSetupViewModel.removeDevice(statusDevice);
                                deviceItem.setConnected(true);
                                break;
                            }
                        }
                        // The item is added whether or not it is connected.
                        deviceItems.add(deviceItem);
                    }
                } else {
                    for (Device statusDevice : (Set<Device>) statusMap.keySet()) {
                        bleSetupViewModel.devices.add(statusDevice);
                        deviceItems.add(new DeviceItem(((DeviceStatusItem) statusMap.get(statusDevice)).getPriority(), statusDevice, false, false,
                                ((DeviceStatusItem) statusMap.get(statusDevice)).getCanAddMultiple()));
                    }
                }
                // The dialog appears only when the status map had at least one entry. The
                // executors and resultLiveData are handed to it unchanged.
                if (!deviceItems.isEmpty()) {
                    new MultiDeviceSetupDialog(flavorDevice.getMultiDeviceWrapper(), deviceItems, appExecutors, resultLiveData)
                            .show(setupFragment.getChildFragmentManager(), "ModalBottomSheet");
                }
                return;
            default:
                // The emission is cast to Boolean, so any other value type throws
                // ClassCastException here.
                AWSSleepTrackerRepository.onUpdateOnlineResponse((AtomicBoolean) this.fragment, (AtomicBoolean) this.adapter, (AtomicBoolean) this.deviceStatusMap,
                        (AtomicBoolean) this.items, (MediatorLiveData) this.device, (LiveData) this.listener, (LiveData) this.liveData,
                        (Boolean) obj);
                return;
        }
    }

    /**
     * Used for mode 1. The field order here is the argument order passed to
     * onUpdateOnlineResponse.
     */
    public DeviceStatusObserver(AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, AtomicBoolean atomicBoolean3, AtomicBoolean atomicBoolean4, MediatorLiveData mediatorLiveData, LiveData liveData, LiveData liveData2) {
        this.mode = 1;
        this.fragment = atomicBoolean;
        this.adapter = atomicBoolean2;
        this.deviceStatusMap = atomicBoolean3;
        this.items = atomicBoolean4;
        this.device = mediatorLiveData;
        this.listener = liveData;
        this.liveData = liveData2;
    }
}
