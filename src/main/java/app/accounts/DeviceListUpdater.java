/*
 * Rebuilds the activity's device list from a server response in two passes chosen by mode.
 * MainActivityObserver runs mode 0 on the single-thread executor. It turns each DeviceData into a
 * Device, reusing devices already loaded when the registration id matches, and assigns each a view
 * holder type and an MQTT wrapper. It keeps BLE-setup devices out of the list and then evaluates
 * free-trial and plan state. Before that evaluation it posts a mode 1 instance to the main-thread
 * executor, carrying the BLE devices as items. Mode 1 updates tabs, reorders the list and sets the
 * privacy flag, then publishes activity.deviceList, which both passes read and write, to the view
 * model and the connect service.
 */
package app.accounts;

import android.text.TextUtils;

import app.config.CrashKeyReporter;
import app.config.DeviceUtil;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.devices.DeviceLoader;
import app.support2.NetworkUtils;
import analytics.EventTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import timber.log.Timber;

public final class DeviceListUpdater implements Runnable {
    /**
     * A value of 0 selects the rebuild pass; any other value runs the main-thread publish pass.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * In mode 0 this holds the raw DeviceData list from the server; in mode 1 it holds the
     * BLE-setup Devices that mode 0 kept out of deviceList.
     */
    public final List items;

    public DeviceListUpdater(MainActivity mainActivity, List list, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.items = list;
    }

    @Override
    public final void run() {
        int i = this.mode;
        int i2 = 0;
        if (i == 0) {
            List<DeviceList.DeviceData> list = this.items;
            StrConnectService strConnectService = MainActivity.connectService;
            Objects.requireNonNull(activity);
            // BLE devices are collected here and handed over to the second pass
            final CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
            // A null deviceList means no list has been built yet, so per-parent counts are reset
            // and every device is loaded fresh; otherwise the else branch merges the response into
            // the existing list.
            if (activity.deviceList == null) {
                activity.deviceViewModel.counts.clear();
                activity.deviceList = new ArrayList<>();
                for (DeviceList.DeviceData deviceData : list) {
                    // The model key is characters 2 to 5 of the registration id, so an id
                    // "XY1234ZZ" gives "1234"; an id shorter than six characters throws, and a
                    // model that loads as null is skipped.
                    Device device = DeviceLoader.loadDevice(activity, deviceData.getRegistrationId().substring(2, 6));
                    if (device == null) {
                        continue;
                    }
                    device.setDeviceData(deviceData);
                    // Firmware older than the device's force-upgrade version gets view holder type
                    // 3, unless a QR code compatibility check is needed, in which case the device
                    // is left out entirely.
                    if (!TextUtils.isEmpty(device.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData.getFirmwareVersion(), device.getForceUpgradeVersion())) {
                        if (device.isQRCOdeCompatibilityCheckNeeded()) {
                            continue;
                        }
                        device.setViewHolderType(3);
                    } else {
                        // BLE-setup devices get no MQTT wrapper and are not added to deviceList;
                        // they reach only the second pass.
                        if (device.getSetupMode() == Device.SETUP_MODE.BLE) {
                            copyOnWriteArrayList.add(device);
                            continue;
                        }
                        device.setViewHolderType(0);
                    }
                    // A child device uses its parent's MQTT topics and adds one to the parent's
                    // child count; the parent is looked up in this same response list.
                    if (device.getDeviceData().getParent() != null) {
                        activity.deviceViewModel.incrementCount(device.getDeviceData().getParent().getParentRegID());
                        DeviceList.DeviceData parentData = DeviceUtil.findDeviceData(list, device.getDeviceData().getParent().getParentRegID());
                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData.getPublishTopic(), parentData.getSubscribeTopic(), activity.mqttViewModel, activity));
                    } else {
                        device.setDeviceMqttWrapper(new DeviceMqttWrapper(deviceData.getPublishTopic(), deviceData.getSubscribeTopic(), activity.mqttViewModel, activity));
                    }
                    if (deviceData.isSharedDevice()) {
                        activity.updateDevicePermissions(deviceData.getPermissions(), deviceData.getRegistrationId(), device);
                    }
                    activity.deviceList.add(device);
                }
                // The product summary goes to analytics and into a crash-report custom key after
                // every rebuild; the reporter object is only null-checked, and the key is set
                // directly on FirebaseCrashlytics.
                EventTracker.getInstance().trackProducts(PermissionUtils.getDeviceProducts());
                CrashKeyReporter crashKeyReporter = activity.mHubbleCrashlytics;
                String deviceProducts = PermissionUtils.getDeviceProducts();
                Objects.requireNonNull(crashKeyReporter);
                FirebaseCrashlytics.getInstance().setCustomKey("device", deviceProducts);
            } else {
                // The new list is built in response order, so devices missing from the response
                // drop out when deviceList is replaced at the end.
                ArrayList arrayList = new ArrayList();
                for (DeviceList.DeviceData deviceData2 : list) {
                    int i3 = -1;
                    // This is a linear search by registration id, so the merge costs existing size
                    // times response size; entries with no DeviceData never match.
                    for (int i4 = 0; i4 < activity.deviceList.size(); i4++) {
                        if (activity.deviceList.get(i4).getDeviceData() != null && activity.deviceList.get(i4).getDeviceData().getRegistrationId().equals(deviceData2.getRegistrationId())) {
                            i3 = i4;
                            break;
                        }
                    }
                    if (i3 >= 0) {
                        Device device2 = activity.deviceList.get(i3);
                        // Unlike a fresh load, a reused device is never dropped for a QR check,
                        // and the version test reads the new firmware before setDeviceData
                        // replaces the old data.
                        if (!TextUtils.isEmpty(device2.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData2.getFirmwareVersion(), device2.getForceUpgradeVersion())) {
                            device2.setViewHolderType(3);
                        } else {
                            if (device2.getSetupMode() == Device.SETUP_MODE.BLE) {
                                copyOnWriteArrayList.add(device2);
                                continue;
                            }
                            device2.setViewHolderType(0);
                        }
                        // A reused device keeps its existing MQTT wrapper and does not add to the
                        // parent counts, which are not reset on this path.
                        device2.setDeviceData(deviceData2);
                        if (deviceData2.isSharedDevice()) {
                            activity.updateDevicePermissions(deviceData2.getPermissions(), deviceData2.getRegistrationId(), device2);
                        }
                        arrayList.add(device2);
                    } else {
                        // A device new to this response goes through the same steps as in the
                        // first-build branch, except that permissions are applied before the MQTT
                        // wrapper is set.
                        Device loadDevice = DeviceLoader.loadDevice(activity, deviceData2.getRegistrationId().substring(2, 6));
                        if (loadDevice == null) {
                            continue;
                        }
                        loadDevice.setDeviceData(deviceData2);
                        if (!TextUtils.isEmpty(loadDevice.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData2.getFirmwareVersion(), loadDevice.getForceUpgradeVersion())) {
                            if (loadDevice.isQRCOdeCompatibilityCheckNeeded()) {
                                continue;
                            }
                            loadDevice.setViewHolderType(3);
                        } else {
                            if (loadDevice.getSetupMode() == Device.SETUP_MODE.BLE) {
                                copyOnWriteArrayList.add(loadDevice);
                                continue;
                            }
                            loadDevice.setViewHolderType(0);
                        }
                        if (deviceData2.isSharedDevice()) {
                            activity.updateDevicePermissions(deviceData2.getPermissions(), deviceData2.getRegistrationId(), loadDevice);
                        }
                        if (loadDevice.getDeviceData().getParent() != null) {
                            activity.deviceViewModel.incrementCount(loadDevice.getDeviceData().getParent().getParentRegID());
                            DeviceList.DeviceData parentData2 = DeviceUtil.findDeviceData(list, loadDevice.getDeviceData().getParent().getParentRegID());
                            loadDevice.setDeviceMqttWrapper(new DeviceMqttWrapper(parentData2.getPublishTopic(), parentData2.getSubscribeTopic(), activity.mqttViewModel, activity));
                        } else {
                            loadDevice.setDeviceMqttWrapper(new DeviceMqttWrapper(deviceData2.getPublishTopic(), deviceData2.getSubscribeTopic(), activity.mqttViewModel, activity));
                        }
                        arrayList.add(loadDevice);
                    }
                }
                // The list is cleared and refilled in place rather than reassigned, so anything
                // holding this list reference sees the new contents.
                activity.deviceList.clear();
                activity.deviceList.addAll(arrayList);
                EventTracker.getInstance().trackProducts(PermissionUtils.getDeviceProducts());
                CrashKeyReporter crashKeyReporter2 = activity.mHubbleCrashlytics;
                String deviceProducts2 = PermissionUtils.getDeviceProducts();
                Objects.requireNonNull(crashKeyReporter2);
                FirebaseCrashlytics.getInstance().setCustomKey("device", deviceProducts2);
            }
            if (activity.deviceList.size() > 0) {
                // Device settings are requested asynchronously only when at least one device
                // remains, and DeviceSettingsCallback handles the response.
                activity.deviceViewModel.observeDeviceSettings().enqueue(new DeviceSettingsCallback(activity));
            }
            // The publish pass is posted here, before the plan evaluation below, which keeps
            // running on this thread.
            activity.appExecutors.mainThreadExecutor.execute(new DeviceListUpdater(activity, copyOnWriteArrayList, 1));
            boolean z = false;
            // The flag z ends up as planLoaded and as the first argument of setDevice; device3 is
            // the device offered a free trial, or null.
            boolean freeTrialEnabled = PermissionUtils.isFreeTrialEnabled(activity.userProperty, activity.mHubbleRemoteConfigUtil);
            Device device3 = null;
            SubscriptionState.PlanInfo planInfo = activity.userProperty.planInfo;
            // The free-trial path applies only when free trials are enabled and the plan is
            // freemium and not auto-renewing.
            if (freeTrialEnabled && planInfo.isFreemium && !planInfo.isAutoRenew) {
                Device candidate = null;
                boolean expiredFound = false;
                for (Device device4 : activity.deviceList) {
                    if (device4 != null && device4.getSetupMode() != Device.SETUP_MODE.BLE) {
                        DeviceList.DeviceData deviceData3 = device4.getDeviceData();
                        if (deviceData3 != null) {
                            boolean z2 = deviceData3.getDeviceFreeTrial() != null && ("active".equals(deviceData3.getDeviceFreeTrial().getTStatus()) || "ft_cancelled".equals(deviceData3.getDeviceFreeTrial().getTStatus()));
                            // Each checked device overwrites isAutoRenew with its own trial
                            // status, so after the loop it holds the value for the last device
                            // checked.
                            activity.userProperty.planInfo.isAutoRenew = z2;
                            // A device is eligible when it is owned, has no active or cancelled
                            // trial, has quota above zero and has no expired trial; a later
                            // eligible device replaces an earlier candidate.
                            if (!deviceData3.isSharedDevice() && !z2 && deviceData3.getFreeTrialQuota() > 0 && (deviceData3.getDeviceFreeTrial() == null || !"expired".equals(deviceData3.getDeviceFreeTrial().getTStatus()))) {
                                Timber.d("ft available", new Object[0]);
                                candidate = device4;
                                z = true;
                            }
                            // If device A is eligible and device B comes next with an expired
                            // trial, the loop stops at B, z becomes false and no device is chosen.
                            if (deviceData3.getDeviceFreeTrial() != null && "expired".equals(deviceData3.getDeviceFreeTrial().getTStatus())) {
                                Timber.d("ft expired", new Object[0]);
                                z = false;
                                expiredFound = true;
                                break;
                            }
                        }
                    }
                }
                // An expired free trial on any device leaves no device selected
                if (!expiredFound) {
                    device3 = candidate;
                }
            } else {
                SubscriptionState.PlanInfo planInfo2 = activity.userProperty.planInfo;
                // Outside the free-trial path, a freemium plan that is not auto-renewing still
                // sets z, but no device is chosen.
                if (planInfo2.isFreemium && !planInfo2.isAutoRenew) {
                    z = true;
                }
            }
            SubscriptionState subscriptionState = activity.userProperty;
            // The local plan update runs only when the plan auto-renews, its key is "expired" and
            // the selected device name is set and differs, ignoring case, from one fixed value.
            if (subscriptionState.planInfo.isAutoRenew && subscriptionState.selectedDeviceName != null && !subscriptionState.selectedDeviceName.equalsIgnoreCase("recurly")) {
                String str = activity.userProperty.planInfo.planKey;
                if (str != null && str.equalsIgnoreCase("expired")) {
                    Timber.d("plans update locally called", new Object[0]);
                    PermissionUtils.updatePlansLocally(activity);
                }
            }
            SubscriptionState subscriptionState2 = activity.userProperty;
            subscriptionState2.planLoaded = z;
            subscriptionState2.setDevice(z, device3);
            Timber.d("fetch google FT plans updated", new Object[0]);
            return;
        }
        // The count adds deviceList and the BLE devices held in items, because the BLE devices are
        // not in deviceList.
        activity.devicesSize = activity.deviceList.size() + items.size();
        activity.deviceDataList = activity.deviceList;
        boolean z3 = true;
        // Tabs refresh at once when no profile exists or an update was already requested;
        // otherwise the first call requests a profile update and refreshes tabs now only after
        // login, camera setup or BLE setup, and clears those flags.
        if (activity.motherProfile == null || activity.userProfileUpdateRequested) {
            activity.updateTabs();
        } else {
            activity.userProfileUpdateRequested = true;
            activity.updateFlavourBasedUserProfile();
            if (activity.fromLogin || activity.fromCameraSetup || activity.fromBleSetup) {
                activity.fromLogin = false;
                activity.fromCameraSetup = false;
                activity.fromBleSetup = false;
                activity.updateTabs();
            }
        }
        activity.deviceViewModel.devices.clear();
        // The view model's devices list is replaced with the BLE-setup devices only.
        activity.deviceViewModel.devices.addAll(items);
        String str2 = activity.userProperty.selectedRegion;
        ArrayList arrayList2 = new ArrayList();
        ArrayList arrayList3 = new ArrayList();
        // Devices named in the comma-separated registration id list come first, in that order
        if (str2 != null) {
            for (String str3 : str2.split(",")) {
                int i5 = 0;
                while (true) {
                    if (i5 >= activity.deviceList.size()) {
                        break;
                    } else if (activity.deviceList.get(i5).getDeviceData().getRegistrationId().equals(str3)) {
                        arrayList2.add(activity.deviceList.get(i5));
                        break;
                    } else {
                        i5++;
                    }
                }
            }
            // Devices not named keep their relative order after the named ones, so ids "C,A" on
            // [A,B,C] give [C,A,B]; ids with no match are ignored.
            for (int i6 = 0; i6 < activity.deviceList.size(); i6++) {
                if (!arrayList2.contains(activity.deviceList.get(i6))) {
                    arrayList3.add(activity.deviceList.get(i6));
                }
            }
            arrayList2.addAll(arrayList3);
            activity.deviceList.clear();
            activity.deviceList.addAll(arrayList2);
        }
        // The privacy option shows on every device only if every device's firmware supports it;
        // one unsupported device hides it on all of them, and an empty list leaves the flag true.
        int i7 = 0;
        while (true) {
            if (i7 < activity.deviceList.size()) {
                if (!activity.deviceList.get(i7).doesFwSupportPrivacy()) {
                    z3 = false;
                    break;
                }
                i7++;
            } else {
                break;
            }
        }
        while (i2 < activity.deviceList.size()) {
            activity.deviceList.get(i2).setShowPrivacy(z3);
            i2++;
        }
        DeviceManagementViewModel deviceManagementViewModel = activity.deviceViewModel;
        List<Device> list3 = activity.deviceList;
        deviceManagementViewModel.deviceList.setValue(list3);
        StrConnectService strConnectService2 = MainActivity.connectService;
        // The static connect service, when present, gets the list's contents copied into its own
        // list and then resyncs.
        if (strConnectService2 != null) {
            List<Device> list4 = activity.deviceList;
            if (list4 != null) {
                strConnectService2.devices.clear();
                strConnectService2.devices.addAll(list4);
                strConnectService2.syncDevices();
            }
        }
        // The options menu is rebuilt so that it reflects the new device list.
        activity.invalidateOptionsMenu();
    }
}
