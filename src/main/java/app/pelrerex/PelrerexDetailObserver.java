/*
 * Routes LiveData updates for the monitor detail screen into its fragment through one Observer
 * class, whose id, fixed at construction, picks the handler in onChanged and the type the value is
 * cast to. Handlers write results into the fragment's binding and cached fields, and several drive
 * the connection flow. A status resource (0) either asks for Bluetooth or starts a scan. Scan
 * results (10) pick the device whose advertised name matches the stored discoverable name and
 * connect to it. Device data (7) builds the fragment's controller and session once and rewires
 * them on every update. History handlers (4, 5) write to preferences before reloading from them.
 */
package app.pelrerex;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.jalbebex.android.app.activity.FlavourBaseActivity;
import com.jalbebex.android.app.ui.pelrerex.BabyWellnessFragment;
import com.jalbebex.android.app.ui.pelrerex.PelrerexDetailFragment;
import com.jalbebex.sdk.model.entity.MideNix;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;
import com.pelrerex.sdk.binatone.domain.Analysis;
import com.pelrerex.sdk.binatone.domain.BatteryBean;
import com.pelrerex.sdk.binatone.domain.HistoryData;
import com.pelrerex.sdk.binatone.domain.RealTimeData;

import app.callbacks.FragmentResultObserver;
import app.callbacks.LiveDataObserver;
import app.device.DeviceSession;
import app.device.LuxLinkController;
import app.device.TlvParser;
import app.devices.DevicePayload;
import app.securestore.WrappedSharedPreferences;
import app.sleep2.SleepDeviceViewModel;
import app.support2.TlsSettings;
import device.CallbackData;
import ye.RealTimeDataType;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PelrerexDetailObserver implements Observer {
    /**
     * Selects the handler: 0 to 12 name specific cases, and any other value falls to the alarm
     * draft handler. A mismatched id casts the value to the wrong type.
     */
    public final int id;
    public final PelrerexDetailFragment fragment;

    public PelrerexDetailObserver(PelrerexDetailFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                PelrerexDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // Anything except SUCCESS with code 200 counts as failure here, including a
                // LOADING resource or a SUCCESS with another code.
                if (resource.status != Status.SUCCESS || resource.code != 200) {
                    // enabled works as a one-shot flag: clearing it before launching the
                    // enable-Bluetooth request keeps repeated failures from launching it again.
                    // The result returns to the fragment under request code 1.
                    if (fragment.enabled) {
                        fragment.enabled = false;
                        fragment.startActivityForResult(new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"), 1);
                    }
                    // An existing connection is dropped before the failed resource is shown.
                    if (fragment.pelrerexViewModel.isConnected()) {
                        fragment.pelrerexViewModel.disconnect();
                    }
                    fragment.binding.value.setResource(resource);
                } else {
                    if (fragment.enabled) {
                        fragment.scheduleBluetoothCheck();
                    }
                    // If already connected, the resource is shown and the one-time initialisation
                    // runs; otherwise a fresh scan starts.
                    if (fragment.pelrerexViewModel.isConnected()) {
                        fragment.binding.value.setResource(resource);
                        fragment.initDataOnce();
                    } else {
                        // Clearing pendingRequest lets the scan handler (id 10) choose a device
                        // again, because its loop stops as soon as this field is set.
                        fragment.pendingRequest = null;
                        fragment.wifiSetupViewModel.setupHelper.startScan();
                        // Earlier observers owned by this fragment are removed first, so repeated
                        // successes do not stack handlers that would process each scan result
                        // several times.
                        if (fragment.wifiSetupViewModel.setupHelper.scanResults.hasActiveObservers()) {
                            fragment.wifiSetupViewModel.setupHelper.scanResults.removeObservers(fragment);
                        }
                        fragment.wifiSetupViewModel.setupHelper.scanResults.observe(fragment, new PelrerexDetailObserver(fragment, 10));
                    }
                }
                return;
            }
            case 1: {
                PelrerexDetailFragment fragment = this.fragment;
                List list = (List) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // A null list keeps the previous alerts. Any non-null list, even an empty one,
                // replaces them and turns shortcut edit mode on.
                if (list != null) {
                    fragment.alertList = list;
                    fragment.setShortcutEditMode(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 2: {
                PelrerexDetailFragment fragment = this.fragment;
                List list = (List) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // Same pattern as id 1, applied to chart items.
                if (list != null) {
                    fragment.chartItems = list;
                    fragment.setShortcutEditMode(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 3: {
                PelrerexDetailFragment fragment = this.fragment;
                List list = (List) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // Same pattern again, applied to cached records.
                if (list != null) {
                    fragment.cachedRecords = list;
                    fragment.setShortcutEditMode(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 4: {
                PelrerexDetailFragment fragment = this.fragment;
                List list = (List) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                if (list != null) {
                    fragment.sleepMetaList = list;
                    // The placeholder is built only when the binding has no history yet, so it
                    // never replaces data already shown; the stored history is reloaded in either
                    // case.
                    if (fragment.binding.value.historyData == null) {
                        // Show an empty day (one value per minute) until real history arrives
                        HistoryData historyData = new HistoryData();
                        byte[] scaArray = new byte[1440];
                        Analysis analysis = new Analysis();
                        analysis.setSca_array(scaArray);
                        historyData.setAnalysis(analysis);
                        Calendar instance = Calendar.getInstance();
                        WrappedSharedPreferences wrappedSharedPreferences = fragment.prefs;
                        long time = instance.getTime().getTime();
                        // Only the timestamp is saved here; unlike id 5, the placeholder history
                        // itself is not written to preferences.
                        wrappedSharedPreferences.editor.delegate.putLong("pelrerex_history_data_time", time);
                        wrappedSharedPreferences.editor.commit();
                        fragment.binding.value.setHistoryData(historyData);
                    }
                    fragment.loadHistoryFromPrefs();
                    return;
                }
                return;
            }
            case 5: {
                PelrerexDetailFragment fragment = this.fragment;
                // The value is the raw sca array. It is wrapped in a HistoryData, saved as Gson
                // JSON together with the current time, shown, and then reloaded from preferences.
                byte[] scaArray = (byte[]) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                HistoryData historyData = new HistoryData();
                Analysis analysis = new Analysis();
                analysis.setSca_array(scaArray);
                historyData.setAnalysis(analysis);
                Calendar instance = Calendar.getInstance();
                WrappedSharedPreferences wrappedSharedPreferences = fragment.prefs;
                String json = fragment.gson.toJson(historyData);
                wrappedSharedPreferences.editor.delegate.putString("pelrerex_history_data", json);
                wrappedSharedPreferences.editor.commit();
                // A second commit stores the time under the same key that id 4 writes.
                WrappedSharedPreferences timePreferences = fragment.prefs;
                long time = instance.getTime().getTime();
                timePreferences.editor.delegate.putLong("pelrerex_history_data_time", time);
                timePreferences.editor.commit();
                fragment.binding.value.setHistoryData(historyData);
                fragment.loadHistoryFromPrefs();
                return;
            }
            case 6: {
                PelrerexDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // Null and LOADING resources are ignored. Past this check, a resource with data
                // sets the profile, and one without data may schedule a retry.
                if (resource != null) {
                    Status status = resource.status;
                    Status loading = Status.LOADING;
                    if (status != loading) {
                        String tag = TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString();
                        // With profile data present, the shared BabyWellnessFragment.status is set
                        // to ERROR. That blocks the no-data retry path below on later updates
                        // until other code sets it to SUCCESS.
                        if (resource.data != null) {
                            Log.i(tag, "005-0007 : not null");
                            BabyWellnessFragment.status = Status.ERROR;
                            MideNix mideNix = new MideNix(((ProfileRegistrationResponse) resource.data).getID(), ((ProfileRegistrationResponse) resource.data).getGender(), ((ProfileRegistrationResponse) resource.data).getName(), ((ProfileRegistrationResponse) resource.data).getCreatedAt());
                            // Capitalise each word of the profile name
                            String[] words = mideNix.getName().toLowerCase().split(" ");
                            StringBuilder sb = new StringBuilder();
                            for (int index = 0; index < words.length; index++) {
                                String word = words[index];
                                // Example: "ann  LEE" lowercases and splits into ["ann", "",
                                // "lee"]. The empty piece adds nothing, so the result is "Ann
                                // Lee".
                                if (index > 0 && word.length() > 0) {
                                    sb.append(" ");
                                }
                                if (word.length() > 0) {
                                    sb.append(word.substring(0, 1).toUpperCase() + word.substring(1));
                                }
                            }
                            mideNix.setName(sb.toString());
                            fragment.binding.value.setMideNix(mideNix);
                            return;
                        }
                        Status success = Status.SUCCESS;
                        // A retry happens only when the resource succeeded without data, device
                        // data is already known, and the shared status is SUCCESS. The new Handler
                        // uses the calling thread's looper, which is the main thread for LiveData
                        // observers, and runs PelrerexDetailTask 7 after 3000 ms.
                        if (status != success || fragment.deviceData == null || BabyWellnessFragment.status != success) {
                            return;
                        }
                        Log.i(tag, "005-0007 : null");
                        new Handler().postDelayed(new PelrerexDetailTask(fragment, 7), 3000L);
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                PelrerexDetailFragment fragment = this.fragment;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) obj;
                // deviceData is overwritten even with null, so the retry check in id 6 always sees
                // the latest value; setIsSleeping receives whether device data is present.
                fragment.binding.value.setIsSleeping(deviceData != null);
                fragment.deviceData = deviceData;
                if (deviceData != null) {
                    // A pending START status becomes DONE once an available device is reported;
                    // other statuses stay as they are.
                    if (deviceData.isIsAvailable()) {
                        Event value = fragment.pelrerexViewModel.statusEvents.getValue();
                        if (value != null && value.peekContent() == SleepDeviceViewModel.Status2.START) {
                            fragment.pelrerexViewModel.postStatus(SleepDeviceViewModel.Status2.DONE);
                        }
                    }
                    fragment.selectedProfileId = deviceData.getAttributes().getMideNixId();
                    fragment.sleepDeviceId = deviceData.getRegistrationAt();
                    fragment.discoverableName = deviceData.getAttributes().getDiscoverableName();
                    fragment.macAddress = deviceData.getMacAddress();
                    deviceData.getRegistrationId();
                    deviceData.getFirmwareVersion();
                    fragment.mqttTopics = deviceData.getSubscribeTopic();
                    deviceData.getPublishTopic();
                    fragment.deviceAvailable = deviceData.isIsAvailable();
                    fragment.binding.value.setDeviceData(deviceData);
                    fragment.binding.value.setStatus(Status.SUCCESS);
                    fragment.updateStreamingState();
                    // The controller and session are each built once per fragment and registered
                    // on the view model. Later updates reuse them and only push the new device
                    // data.
                    if (fragment.cardListener == null) {
                        String parentRegID = deviceData.getParent() != null ? deviceData.getParent().getParentRegID() : null;
                        LuxLinkController controller = new LuxLinkController(fragment.getContext(), deviceData, fragment.pelrerexDataViewModel.getDeviceListValue(), parentRegID, deviceData.isIsAvailable(), deviceData.getAttributes().getDiscoverableName(), fragment, fragment.pelrerexDataViewModel, fragment.mUserProperty, fragment.pelrerexViewModel, fragment.getViewLifecycleOwner(), fragment.hubbleAnalyticsManager, fragment.appExecutors, fragment.dataProcessor);
                        fragment.cardListener = controller;
                        fragment.pelrerexViewModel.deviceManager = controller;
                    }
                    // The session is built once in the same way, from the topics and registration
                    // id of the first device data that arrives.
                    if (fragment.mqttHandler == null) {
                        String parentRegID = deviceData.getParent() != null ? deviceData.getParent().getParentRegID() : null;
                        DeviceSession session = new DeviceSession(deviceData.getRegistrationId(), fragment.mqttViewModel, deviceData.getPublishTopic(), deviceData.getSubscribeTopic(), deviceData, fragment.getViewLifecycleOwner(), fragment, fragment.pelrerexViewModel, fragment.pelrerexDataViewModel, deviceData.isIsAvailable(), parentRegID, fragment.dataProcessor);
                        fragment.mqttHandler = session;
                        fragment.pelrerexViewModel.pelrerexManager = session;
                    }
                    // These calls run on every update, so the callback and observers are attached
                    // again each time, using the current view lifecycle owner.
                    fragment.mqttHandler.setCallback(fragment);
                    fragment.cardListener.attachObservers(fragment, fragment.getViewLifecycleOwner(), fragment.dataProcessor);
                    fragment.cardListener.setDeviceData(deviceData);
                    LuxLinkController controller = fragment.cardListener;
                    List deviceList = fragment.pelrerexDataViewModel.getDeviceListValue();
                    Objects.requireNonNull(controller);
                    // The list is copied into a CopyOnWriteArrayList, giving the controller its
                    // own snapshot. A null list leaves the controller's devices unchanged.
                    if (deviceList != null) {
                        controller.setDevices(new CopyOnWriteArrayList<>(deviceList));
                    }
                    fragment.cardListener.refreshDeviceLists();
                    // parentRegId is reset first so that a device without a parent clears any
                    // earlier value. Only a device with a parent also updates the session.
                    fragment.parentRegId = null;
                    if (deviceData.getParent() != null) {
                        fragment.parentRegId = deviceData.getParent().getParentRegID();
                        fragment.mqttHandler.updateDevice(deviceData);
                    }
                    boolean isLuxCCBannerShow = ((FlavourBaseActivity) fragment.requireActivity()).isLuxCCBannerShow(false);
                    // The banner flag is true only when the user has not dismissed it and the
                    // activity reports that the banner should show.
                    fragment.binding.value.setIsConnected(!fragment.luxBannerDismissed && isLuxCCBannerShow);
                }
                return;
            }
            case 8: {
                PelrerexDetailFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                fragment.binding.value.setIsAlarmOn(bool);
                return;
            }
            case 9: {
                PelrerexDetailFragment fragment = this.fragment;
                BatteryBean batteryBean = (BatteryBean) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // A negative quantity is dropped, so the last valid reading stays both on screen
                // and in the view model.
                if (batteryBean != null && batteryBean.getQuantity() >= 0) {
                    fragment.binding.value.setBatteryInfo(batteryBean);
                    fragment.pelrerexViewModel.battery = batteryBean;
                }
                return;
            }
            case 10: {
                PelrerexDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                Status status = resource.status;
                // Only SUCCESS with code 200 and non-null data runs the match loop, and code 200
                // with null data does nothing. A SUCCESS with another code clears streaming data
                // when no devices were found and nothing is connected. LOADING is shown, and ERROR
                // is ignored.
                if (status == Status.SUCCESS) {
                    if (resource.code == 200) {
                        List scanResults = (List) resource.data;
                        if (scanResults != null) {
                            for (DevicePayload devicePayload : (List<DevicePayload>) scanResults) {
                                // pendingRequest doubles as a stop flag. Once a device is chosen
                                // the loop ends, so at most one connection starts per list, and
                                // none starts while an earlier one is still pending.
                                if (fragment.pendingRequest != null) {
                                    break;
                                }
                                // The name is read from tag 255 of the advertisement payload and
                                // trimmed. It matches when it starts with the stored discoverable
                                // name: a stored "Monitor" matches an advertised "Monitor-12".
                                String findStringByTag = TlvParser.findStringByTag(255, devicePayload.data);
                                if (findStringByTag != null) {
                                    findStringByTag = findStringByTag.trim();
                                }
                                if (!TextUtils.isEmpty(fragment.discoverableName) && !TextUtils.isEmpty(findStringByTag) && findStringByTag.startsWith(fragment.discoverableName)) {
                                    // All values use UTC, so the raw and DST offsets, converted
                                    // from ms to seconds, both come out as 0. timestamp is the
                                    // current epoch time in seconds, cast to int.
                                    TimeZone timeZone = TimeZone.getTimeZone("UTC");
                                    int rawOffset = timeZone.getRawOffset() / 1000;
                                    Calendar instance = Calendar.getInstance(timeZone, Locale.ENGLISH);
                                    // Field 16 is Calendar.DST_OFFSET
                                    int dstOffset = instance.get(16) / 1000;
                                    int timestamp = (int) (instance.getTimeInMillis() / 1000L);
                                    // Recorded before connecting, so later iterations and later
                                    // scan lists stop at the check above.
                                    fragment.pendingRequest = devicePayload;
                                    // An MTU of 509 is requested before connectDevice is called.
                                    // Both results are observed on the fragment's lifecycle, and
                                    // the connect result goes to a LiveDataObserver that holds the
                                    // device address.
                                    fragment.pelrerexViewModel.setMtu(509).observe(fragment, FragmentResultObserver.pelrerexSession);
                                    String address = devicePayload.device.getAddress();
                                    fragment.pelrerexViewModel.connectDevice(findStringByTag, address, 832802, timestamp, rawOffset, dstOffset).observe(fragment, new LiveDataObserver(fragment, address));
                                }
                            }
                            // After the loop, streaming data is cleared if no device was chosen
                            // and none is connected.
                            if (fragment.pendingRequest == null && !fragment.pelrerexViewModel.isConnected()) {
                                fragment.clearStreamingData();
                            }
                            return;
                        }
                    } else if (fragment.wifiSetupViewModel.setupHelper.devices.isEmpty() && !fragment.pelrerexViewModel.isConnected()) {
                        fragment.clearStreamingData();
                    }
                } else if (status == Status.LOADING) {
                    fragment.binding.value.setResource(resource);
                }
                return;
            }
            case 11: {
                PelrerexDetailFragment fragment = this.fragment;
                CallbackData callbackData = (CallbackData) obj;
                int defaultValue = PelrerexDetailFragment.defaultIndex;
                Objects.requireNonNull(fragment);
                // Only REAL_TIME_DATA callbacks update the binding; other callback types arriving
                // on this stream are ignored.
                if (callbackData.type == RealTimeDataType.REAL_TIME_DATA) {
                    fragment.binding.value.setRealTimeData((RealTimeData) callbackData.result);
                    return;
                }
                return;
            }
            case 12: {
                PelrerexDetailFragment fragment = this.fragment;
                CallbackData callbackData = (CallbackData) obj;
                // The callback result is set as the confirmed alarm config.
                fragment.binding.value.setAlarmConfig((AlarmConfig) callbackData.result);
                return;
            }
            // Any id above 12 lands here and sets the callback result as the draft alarm config,
            // which uses a separate binding setter from the confirmed config set by id 12.
            default: {
                PelrerexDetailFragment fragment = this.fragment;
                CallbackData callbackData = (CallbackData) obj;
                fragment.binding.value.setAlarmConfigDraft((AlarmConfig) callbackData.result);
                return;
            }
        }
    }
}
