/*
 * Gives one LiveData Observer class four behaviours for a DevicesFragment, chosen by the kind
 * passed to the constructor. Kind 0 ends pull-to-refresh when a false value arrives. Kind 1
 * follows MQTT status with bounded reconnects. Kind 2 applies a new device list: it syncs it to
 * the connection service, MQTT, events, capabilities, timezone and trial state. Any other kind,
 * created as 3 by kind 2 for the saving flag, enters multi-select mode. Every branch reads and
 * writes the fragment's fields directly, so the fragment must have its view and ViewModels ready
 * when values arrive.
 */
package app.accounts;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.StrConnectService;
import com.jalbebex.android.app.ui.account.DndViewModel;
import com.jalbebex.android.app.ui.dashboard.DevicesFragment;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.response.account.DeviceModelCapability;
import com.jalbebex.sdk.mqtt.MqttStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import app.config.DeviceUtil;
import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.databinding.FragmentDevicesBinding;
import app.support2.AppContextHolder;
import app.support2.DeviceSettingsUtils;

public final class DevicesFragmentObserver implements Observer {
    public final DevicesFragment fragment;
    /**
     * Chooses the branch in onChanged. 0 is refresh, 1 is MQTT status, 2 is the device list, and
     * every other value is the saving/selection flag.
     */
    public final int kind;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i = DevicesFragment.NO_EXTRA;
                Objects.requireNonNull(fragment);
                // Only a false value acts; true leaves the refresh spinner as it is.
                if (!bool.booleanValue()) {
                    fragment.binding.value.refreshLayout.setRefreshing(false);
                    return;
                }
                return;
            case 1:
                MqttStatus mqttStatus = (MqttStatus) obj;
                int i2 = DevicesFragment.NO_EXTRA;
                Objects.requireNonNull(fragment);
                // A successful connection resets the retry counter and subscribes to topics.
                if (mqttStatus == MqttStatus.CONNECTED) {
                    fragment.pendingAction = 0;
                    fragment.subscribeMqttTopics();
                    return;
                } else if (mqttStatus == MqttStatus.DISCONNECTED) {
                    int i3 = fragment.pendingAction;
                    // Each disconnect reconnects while the counter is 0 to 5, so at most six
                    // reconnect attempts follow one another. The counter only resets on CONNECTED.
                    if (i3 <= 5) {
                        fragment.mqttViewModel.connect();
                        fragment.pendingAction++;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 2:
                // Unchecked cast; the observed LiveData must deliver a List of Device.
                fragment.devices = (List) obj;
                FragmentDevicesBinding deviceListBinding = fragment.binding.value;
                deviceListBinding.setEmpty(Boolean.FALSE);
                deviceListBinding.setLoading(Boolean.FALSE);
                boolean isLuxCCBannerShow = ((FlavourBaseActivity) fragment.requireActivity()).isLuxCCBannerShow(true);
                // The empty flag first set to false is overwritten here by the banner check, so
                // the banner result is what the binding ends up with.
                deviceListBinding.setEmpty(Boolean.valueOf(isLuxCCBannerShow));
                fragment.adapter.setDevices(fragment.devices);
                if (fragment.devices.size() > 0) {
                    String[] strArr = PermissionUtils.permissions;
                    fragment.saveDeviceOrder();
                    fragment.setContentVisible(false);
                    // The DND state is observed only while the user has not hidden the DND banner.
                    if (!fragment.prefsHelper.prefs.getBoolean("prefs.user.dnd_banner_hide", false)) {
                        DndViewModel dndViewModel = fragment.dndViewModel;
                        dndViewModel.dndRepository.getDndEnabledPermanently(dndViewModel.sessionId).observe(fragment.getViewLifecycleOwner(), fragment.dndSessionObserver);
                    }
                    StrConnectService strConnectService = MainActivity.connectService;
                    // The service is held in a static field and may not exist yet. When it does,
                    // its list is replaced with the fragment's list before syncing.
                    if (!(strConnectService == null || fragment.devices == null)) {
                        strConnectService.devices.clear();
                        strConnectService.devices.addAll(fragment.devices);
                        strConnectService.syncDevices();
                    }
                    // MQTT is only touched when exact alarms may be scheduled (or the platform does not restrict them)
                    boolean canScheduleExactAlarms = true;
                    // From API 31 (S) exact alarms may be denied. A missing AlarmManager is
                    // treated as allowed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        AlarmManager alarmManager = (AlarmManager) AppContextHolder.context.getSystemService(Context.ALARM_SERVICE);
                        if (alarmManager != null && !alarmManager.canScheduleExactAlarms()) {
                            canScheduleExactAlarms = false;
                        }
                    }
                    if (canScheduleExactAlarms) {
                        // When already connected it subscribes at once. Otherwise it connects only
                        // if a network is available and watches status through the kind-1
                        // observer.
                        if (!fragment.mqttViewModel.getMqttConnection().isConnected()) {
                            if (NetworkMonitor.isNetworkConnected(fragment.requireContext())) {
                                fragment.mqttViewModel.connect();
                                fragment.mqttViewModel.getMqttStatus().observe(fragment.getViewLifecycleOwner(), fragment.mqttStatusObserver);
                            }
                        } else {
                            fragment.subscribeMqttTopics();
                        }
                    }
                    fragment.updateBanners();
                    if (!fragment.userPrefs.isDeviceReady) {
                        // Events fetched less than 60000 ms (one minute) ago are only subscribed
                        // to; otherwise a full fetch for today runs.
                        if (System.currentTimeMillis() - fragment.preferences.prefs.getLong("last_event_fetch_time", 0) < 60000) {
                            fragment.subscribeDeviceEvents();
                        } else {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            Calendar instance = Calendar.getInstance();
                            // This is local midnight today, formatted in UTC. For example, local
                            // midnight at UTC+2 formats as 22:00:00Z on the previous day.
                            instance.set(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
                            String format = simpleDateFormat.format(instance.getTime());
                            // add() carries into month and year. The window is therefore exactly
                            // one local day, even on the last day of the year.
                            instance.add(Calendar.DAY_OF_YEAR, 1);
                            String format2 = simpleDateFormat.format(instance.getTime());
                            fragment.eventViewModel.fetchEvents(format, format2, 0);
                            fragment.eventViewModel.fetchEventsForDevices(fragment.requireContext(), fragment.devices).observe(fragment.getViewLifecycleOwner(), new DeviceEventsObserver(fragment));
                        }
                    }
                    List<Device> list = fragment.devices;
                    // The capability sync runs at most once every 180000 ms (three minutes). It
                    // covers only devices that have device data and a plan id.
                    if (list != null && list.size() != 0 && System.currentTimeMillis() - fragment.preferences.prefs.getLong("device_interval_sync_time", 0) >= 180000) {
                        ArrayList arrayList = new ArrayList();
                        for (int i4 = 0; i4 < fragment.devices.size(); i4++) {
                            Device device = fragment.devices.get(i4);
                            if (!(device.getDeviceData() == null || device.getDeviceData().getPlanId() == null)) {
                                // The baby-camera flag is recomputed on every pass, so a device
                                // that no longer matches is set back to false.
                                if (fragment.isBabyCamera(DeviceUtil.getModelId(device.getDeviceData().getRegistrationId()))) {
                                    device.setBabyCamera(true);
                                } else {
                                    device.setBabyCamera(false);
                                }
                                arrayList.add(device);
                            }
                        }
                        HashMap<String, DeviceModelCapability.DeviceModel> hashMap = fragment.userPrefs.modelCapabilities;
                        // The work runs on the single-thread executor, so sync tasks run one at a
                        // time, off the main thread.
                        fragment.appExecutors.singleThreadExecutor.execute(new DeviceCapabilitySyncTask(fragment, arrayList, hashMap));
                    }
                    // The hasObservers check keeps the kind-3 observer from being added again on
                    // every device-list update.
                    if (fragment.getView() != null && !fragment.devicesViewModel.isSaving.hasObservers()) {
                        fragment.devicesViewModel.isSaving.observe(fragment.getViewLifecycleOwner(), new DevicesFragmentObserver(fragment, 3));
                    }
                    // The timezone preference is cleared when the feature value is 0 or the
                    // account has isDeviceReady. Otherwise it is set only when some devices, but
                    // not all, have a time zone id.
                    if (fragment.subscriptionOfferStore.getLong("dst_support_multipledevice_enable") == 0 || fragment.userPrefs.isDeviceReady) {
                        fragment.deviceMqttHelper.editor.putString("prefs_dst_timezone_device", null);
                        fragment.deviceMqttHelper.editor.commit();
                    } else {
                        List<Device> devicesList = fragment.devicesViewModel.getDeviceListValue();
                        int i5 = 0;
                        Device device2 = null;
                        // This counts the ViewModel's list, not fragment.devices. device2 ends as
                        // the last device with a zone. For example, 3 devices with zones on the
                        // first two store the second; if all 3 have zones, or none does, the
                        // preference is left unchanged.
                        for (Device device3 : devicesList) {
                            if (!TextUtils.isEmpty(device3.getDeviceData().getTimeZoneId())) {
                                i5++;
                                device2 = device3;
                            }
                        }
                        if (!(i5 == devicesList.size() || device2 == null)) {
                            String registrationId = device2.getDeviceData().getRegistrationId();
                            fragment.deviceMqttHelper.editor.putString("prefs_dst_timezone_device", registrationId);
                            fragment.deviceMqttHelper.editor.commit();
                            fragment.adapter.currentDevice = device2;
                        }
                    }
                    String[] strArr2 = PermissionUtils.permissions;
                    int size = fragment.devices.size();
                    // Per-device trial state is checked only while the account trial is active.
                    if (fragment.userPrefs.planInfo.trialActive && size > 0) {
                        int i6 = 0;
                        for (int i7 = 0; i7 < size; i7++) {
                            Device device4 = fragment.devices.get(i7);
                            boolean z2 = device4.getDeviceData().getDeviceFreeTrial() != null && "active".equals(device4.getDeviceData().getDeviceFreeTrial().getTStatus());
                            boolean z3 = device4.getDeviceData().getDeviceFreeTrial() != null && "canceled".equals(device4.getDeviceData().getDeviceFreeTrial().getTStatus());
                            // Any device whose trial status is "active" or "canceled" marks the
                            // account as trial-flagged.
                            if (z2 || z3) {
                                fragment.userPrefs.planInfo.trialFlagged = true;
                                i6 = 1;
                            }
                            // A device with quota left and a trial that is missing or not
                            // "expired" is recorded. When several qualify, the last one in list
                            // order is the one stored.
                            if (device4.getDeviceData().getFreeTrialQuota() > 0 && (device4.getDeviceData().getDeviceFreeTrial() == null || !"expired".equals(device4.getDeviceData().getDeviceFreeTrial().getTStatus()))) {
                                i6 = 1;
                                fragment.userPrefs.setDevice(true, device4);
                            }
                        }
                        // If no device matched either test, both the flag and the recorded device
                        // are reset.
                        if (i6 == 0) {
                            SubscriptionState subscriptionState = fragment.userPrefs;
                            subscriptionState.planInfo.trialFlagged = false;
                            subscriptionState.setDevice(false, null);
                        }
                    }
                } else {
                    // An empty list takes this branch instead of all of the syncing above.
                    fragment.setContentVisible(true);
                }
                if (!fragment.userPrefs.planInfo.promptPending) {
                    // LiveData delivers on the main thread, so this Handler posts to the main
                    // looper after a 3000 ms delay.
                    new Handler().postDelayed(new DevicesRunnable(fragment, 2), 3000);
                    return;
                } else {
                    fragment.refreshFreeTrialState();
                    return;
                }
            default:
                // The saving/selection branch. true starts the action mode and turns on the
                // adapter's selection mode; false does nothing.
                Boolean bool2 = (Boolean) obj;
                int i8 = DevicesFragment.NO_EXTRA;
                Objects.requireNonNull(fragment);
                if (bool2.booleanValue()) {
                    fragment.requireActivity().startActionMode(fragment.multiViewActionCallback);
                    fragment.adapter.selectionMode = true;
                    fragment.adapter.notifyDataSetChanged();
                    fragment.adapter.notifyDataSetChanged();
                    // The pending set is emptied before preselection, so only devices focused
                    // below are in it.
                    fragment.devicesViewModel.pendingDevices.clear();
                    Iterator<Device> it = fragment.devices.iterator();
                    int i9 = 0;
                    while (it.hasNext()) {
                        Device next = it.next();
                        // A device is preselected only if it is available, is not a base unit and
                        // its "pe" setting is not "1". The loop stops once four devices have been
                        // preselected.
                        if (next.getDeviceData().isIsAvailable() && !next.isBaseUnit() && !DeviceSettingsUtils.getDeviceSettingValue(next, "pe").equals("1")) {
                            fragment.onDeviceFocused(next);
                            i9++;
                        }
                        if (i9 == 4) {
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    public DevicesFragmentObserver(DevicesFragment devicesFragment, int kind) {
        this.kind = kind;
        this.fragment = devicesFragment;
    }
}
