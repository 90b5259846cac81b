/*
 * Shows a device's detailed settings screen: firmware status, a MAC-based title, online state and
 * the device's time zone, all pushed into a data-binding layout. onViewCreated takes the primary
 * and parent devices from the activity-scoped DeviceManagementViewModel, picks the MQTT wrapper,
 * resolves the time zone and then calls refreshFirmwareStatus. Time zone changes and firmware
 * upgrade requests are published over MQTT. Their replies arrive in DeviceObserver, which reads
 * and writes this fragment's public fields (timezoneLiveData, previousTimezone,
 * upgradeRequestCount, deviceLiveData). The menuVisible flag, kept by setMenuVisibility, gates the
 * asynchronous callbacks so they only touch the layout while the fragment is shown.
 */
package app.devicesettings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.config.TimeUtils;
import app.accounts.DeviceManagementViewModel;
import app.prefs.DevicePreferences;
import app.prefs.UserPreferences;
import app.databinding.DeviceSettingsBinding6;
import app.support2.DeviceSettingsUtils;
import app.support2.LifecycleBoundValue;
import app.di.SyncMarker;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceFirmwareResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;

import java.util.TimeZone;

import javax.inject.Inject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


public class DetailedSettingsFragment extends Fragment implements SyncMarker {
    public static final int DEFAULT_POSITION = 0;
    public Device device;
    /**
     * Holds the inflated binding. The network callbacks read its value and check it for null
     * before use.
     */
    public LifecycleBoundValue<DeviceSettingsBinding6> bindingHolder;
    /**
     * Chosen in onViewCreated: the parent device's wrapper when there is one, otherwise the
     * primary device's. Every publish in this fragment and in DeviceObserver goes through it.
     */
    public DeviceMqttWrapper mqttWrapper;
    /**
     * Mirrors setMenuVisibility. Firmware callbacks and DeviceObserver responses are dropped while
     * it is false.
     */
    public boolean menuVisible;

    /**
     * Caches firmware state per registration ID in planCounts. 1 means up to date, 2 means an
     * upgrade is available, and any other value makes refreshFirmwareStatus query the server.
     */
    @Inject
    public SubscriptionState firmwareStatusStore;

    @Inject
    public DevicePreferences prefStore;
    /**
     * Parent device from the view model. It may be null, in which case the primary device's own
     * MQTT wrapper is used.
     */
    public Device sharedDevice;
    /**
     * All JVM time zone IDs, shown as the dialog's list. The dialog's checked position is mapped
     * back to an ID by indexing this array.
     */
    public String[] timezoneIds;
    public DeviceManagementViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public UserPreferences settingsStore;
    /**
     * Zone shown before the last change request. DeviceObserver restores it when the device
     * rejects SET_CITY_TIMEZONE.
     */
    public String previousTimezone;
    public MutableLiveData<Device> deviceLiveData = new MutableLiveData<>();
    /**
     * Bound as the status message. It holds a time zone ID, "-", or the updating_timezone text
     * while a change is in flight; showTimezoneDialog treats that text as a busy marker.
     */
    public MutableLiveData<String> timezoneLiveData = new MutableLiveData<>();
    /**
     * Counts upgrade publishes since the last reset. requestFirmwareUpgrade uses it to send
     * exactly one retry, and DeviceObserver only updates the subtitle while it is 1.
     */
    public int upgradeRequestCount = 0;
    public String lastLabel;

    /**
     * Uses the cached state when it is 1 or 2; otherwise it shows loading, asks the server and
     * caches the answer for the next call. Example: on a first visit nothing is cached and the
     * server returns 200 with OTA data, so the subtitle becomes firmware_upgrade_available and
     * planCounts stores 2. The next call then skips the request.
     */
    public void refreshFirmwareStatus() {
        if (this.firmwareStatusStore.getPlanCount(this.viewModel.deviceRegistrationId) == 1) {
            this.bindingHolder.value.setIsLocked(Boolean.FALSE);
            this.bindingHolder.value.subtitleText.setText(R.string.firmware_up_to_date);
        } else if (this.firmwareStatusStore.getPlanCount(this.viewModel.deviceRegistrationId) == 2) {
            this.bindingHolder.value.setIsLocked(Boolean.TRUE);
            this.bindingHolder.value.subtitleText.setText(R.string.firmware_upgrade_available);
            // Reset so the next requestFirmwareUpgrade call starts a fresh publish-and-retry
            // cycle.
            this.upgradeRequestCount = 0;
        } else {
            this.bindingHolder.value.subtitleText.setText(R.string.loading);
            this.bindingHolder.value.setIsLocked(Boolean.FALSE);
            this.viewModel.repository.getDeviceFirmwareStatus(this.viewModel.accountId, this.viewModel.deviceRegistrationId).enqueue(new Callback<DeviceFirmwareResponse>() {
                @Override
                public void onResponse(Call<DeviceFirmwareResponse> call, Response<DeviceFirmwareResponse> response) {
                    DetailedSettingsFragment detailedSettingsFragment = DetailedSettingsFragment.this;
                    // The reply may arrive after the fragment is hidden or after its binding value
                    // is null; both cases are ignored.
                    if (detailedSettingsFragment.menuVisible && detailedSettingsFragment.bindingHolder.value != null) {
                        if (response.code() == 200 && response.body() != null) {
                            // Non-null OTA data is taken as an available upgrade, and its absence
                            // as up to date.
                            if (response.body().getOtaData() != null) {
                                DetailedSettingsFragment.this.bindingHolder.value.setIsLocked(Boolean.TRUE);
                                DetailedSettingsFragment.this.bindingHolder.value.subtitleText.setText(R.string.firmware_upgrade_available);
                                DetailedSettingsFragment.this.upgradeRequestCount = 0;
                                DetailedSettingsFragment.this.firmwareStatusStore.planCounts.put(DetailedSettingsFragment.this.viewModel.deviceRegistrationId, 2);
                                return;
                            }
                            DetailedSettingsFragment.this.bindingHolder.value.setIsLocked(Boolean.FALSE);
                            DetailedSettingsFragment.this.bindingHolder.value.subtitleText.setText(R.string.firmware_up_to_date);
                            DetailedSettingsFragment.this.firmwareStatusStore.planCounts.put(DetailedSettingsFragment.this.viewModel.deviceRegistrationId, 1);
                            return;
                        }
                        // Non-200 codes and empty bodies show failed without caching anything, so
                        // the next refresh queries again.
                        DetailedSettingsFragment.this.bindingHolder.value.subtitleText.setText(R.string.failed);
                    }
                }

                @Override
                public void onFailure(Call<DeviceFirmwareResponse> call, Throwable th) {
                    DetailedSettingsFragment detailedSettingsFragment = DetailedSettingsFragment.this;
                    if (detailedSettingsFragment.menuVisible && detailedSettingsFragment.bindingHolder.value != null) {
                        DetailedSettingsFragment.this.bindingHolder.value.subtitleText.setText(R.string.failed);
                    }
                }
            });
        }
    }

    /**
     * Publishes an upgrade request and, on the first call of a cycle, schedules one more call 5000
     * ms later. Example: count 0 → publish, count becomes 1, retry posted. The retry publishes and
     * count becomes 2, so no further retry is posted.
     */
    public void requestFirmwareUpgrade() {
        IotPacket.Packet requestFwUpgrade2 = MqttRequest.getRequestFwUpgrade2(this.device.getDeviceData().getRegistrationId(), this.device.getDeviceData().getFirmwareVersion(), this.device.getDeviceData().getMacAddress());
        this.upgradeRequestCount++;
        this.mqttWrapper.publish(requestFwUpgrade2);
        if (this.upgradeRequestCount == 1) {
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    DetailedSettingsFragment.this.requestFirmwareUpgrade();
                }
            }, 5000L);
        }
    }

    /**
     * Lets the user pick a time zone and publishes it to the device. DeviceObserver handles the
     * reply, either adopting the device's reported value or restoring previousTimezone.
     */
    public void showTimezoneDialog() {
        // An offline device cannot receive the request, so only a snackbar is shown.
        if (!this.device.getDeviceData().isIsAvailable()) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.camera_offline_msg, 0);
            return;
        }
        if (this.timezoneIds == null) {
            this.timezoneIds = TimeZone.getAvailableIDs();
        }
        // The updating_timezone text means a change is still awaiting its reply, so a second
        // dialog is not opened.
        if (getString(R.string.updating_timezone).equals(this.timezoneLiveData.getValue())) {
            return;
        }
        // Finds the current zone's index to preselect it. A value not in the list, such as "-",
        // falls back to index 0.
        int i = 0;
        while (true) {
            String[] strArr = this.timezoneIds;
            if (i >= strArr.length) {
                i = 0;
                break;
            } else if (strArr[i].equals(this.timezoneLiveData.getValue())) {
                break;
            } else {
                i++;
            }
        }
        new AlertDialog.Builder(requireContext(), R.style.CustomAlertDialogTheme).setTitle(getString(R.string.time_zone)).setSingleChoiceItems(this.timezoneIds, i, (DialogInterface.OnClickListener) null).setPositiveButton(getString(R.string.okay), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i3) {
                // -1 means nothing is checked, and index 0 is used then.
                int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                int i4 = checkedItemPosition == -1 ? 0 : checkedItemPosition;
                DetailedSettingsFragment detailedSettingsFragment = DetailedSettingsFragment.this;
                detailedSettingsFragment.previousTimezone = detailedSettingsFragment.timezoneLiveData.getValue();
                String str = DetailedSettingsFragment.this.timezoneIds[i4];
                // Picking the zone already shown sends nothing and just closes the dialog.
                if (!DetailedSettingsFragment.this.previousTimezone.equals(str)) {
                    DetailedSettingsFragment detailedSettingsFragment2 = DetailedSettingsFragment.this;
                    // Shows the busy text until DeviceObserver replaces it with the device's
                    // answer or the previous zone.
                    detailedSettingsFragment2.timezoneLiveData.setValue(detailedSettingsFragment2.getString(R.string.updating_timezone));
                    DetailedSettingsFragment detailedSettingsFragment3 = DetailedSettingsFragment.this;
                    IotPacket.Packet cityTimeZoneRequest = MqttRequest.setCityTimeZoneRequest(detailedSettingsFragment3.device.getDeviceData().getRegistrationId(), DetailedSettingsFragment.this.device.getDeviceData().getFirmwareVersion(), DetailedSettingsFragment.this.device.getDeviceData().getMacAddress(), str);
                    DetailedSettingsFragment.this.mqttWrapper.publish(cityTimeZoneRequest);
                }
                dialogInterface.dismiss();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialogInterface, int i3) {
                dialogInterface.cancel();
            }
        }).show();
    }

    /**
     * On a successful name update, shows a snackbar and detaches itself from
     * viewModel.updateDevice(). Other statuses are ignored and leave it attached.
     */
    public Observer<Resource<DeviceList.DeviceData>> updateNameObserver = new Observer<Resource<DeviceList.DeviceData>>() {
        @Override // androidx.lifecycle.Observer
        public void onChanged(Resource<DeviceList.DeviceData> resource) {
            if (resource.status == Status.SUCCESS) {
                SnackbarUtils.showSnackbar(DetailedSettingsFragment.this.requireContext(), R.string.update_name_success, -1);
                DetailedSettingsFragment.this.viewModel.updateDevice().removeObserver(DetailedSettingsFragment.this.updateNameObserver);
            }
        }
    };
    public boolean initialized = false;

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the returned root is handed back to the
        // fragment framework.
        DeviceSettingsBinding6 binding = (DeviceSettingsBinding6) DataBindingUtil.inflate(inflater, R.layout.fragment_detailed_settings, container, false);
        // All later code reaches the binding through bindingHolder.value.
        this.bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the view model and its devices are shared with other
        // fragments of the same activity.
        this.viewModel = new ViewModelProvider(requireActivity(), this.viewModelFactory).get(DeviceManagementViewModel.class);
        this.device = this.viewModel.getPrimaryDevice();
        this.sharedDevice = this.viewModel.getParentDevice();
        this.bindingHolder.value.setLifecycleOwner(getViewLifecycleOwner());
        // Must be set before refreshFirmwareStatus, which keys both the cache lookup and the
        // server request by it.
        this.viewModel.deviceRegistrationId = this.device.getDeviceData().getRegistrationId();
        this.deviceLiveData.setValue(this.device);
        String[] permissions = PermissionUtils.PERMISSIONS;
        this.bindingHolder.value.setIsRecording(Boolean.FALSE);
        this.bindingHolder.value.setDevice(this.deviceLiveData);
        this.bindingHolder.value.setDeviceStatus(this);
        // Inserts a colon after every two characters except the last pair, so "A1B2C3D4E5F6"
        // becomes "A1:B2:C3:D4:E5:F6".
        this.bindingHolder.value.setDeviceName(this.device.getDeviceData().getMacAddress().replaceAll("(..)(?!$)", "$1:"));
        this.bindingHolder.value.setStatusMessage(this.timezoneLiveData);
        Device device = this.sharedDevice;
        if (device != null) {
            this.mqttWrapper = device.getDeviceMqttWrapper();
        } else {
            this.mqttWrapper = this.device.getDeviceMqttWrapper();
        }
        // MQTT status is only observed for an available device. On connect, DeviceObserver kind 0
        // sends the initial requests and registers the response observer.
        if (this.device.getDeviceData().isIsAvailable()) {
            this.mqttWrapper.getMqttStatus().observe(getViewLifecycleOwner(), new DeviceObserver(this, 0));
            this.bindingHolder.value.setIsOnline(Boolean.TRUE);
        } else {
            this.bindingHolder.value.setIsOnline(Boolean.FALSE);
        }
        // Unlocked by default; refreshFirmwareStatus locks it when an upgrade is available.
        this.bindingHolder.value.setIsLocked(Boolean.FALSE);
        refreshFirmwareStatus();
        // The time zone comes from the city_timezone setting, then from the device's time zone ID,
        // then from a match on the device's GMT offset.
        String deviceSettingValue = DeviceSettingsUtils.getDeviceSettingValue(this.device, "city_timezone");
        if (TextUtils.isEmpty(deviceSettingValue)) {
            deviceSettingValue = this.device.getDeviceData().getTimeZoneId();
        }
        if (TextUtils.isEmpty(deviceSettingValue)) {
            // Lists every ID with the device's raw offset and keeps the one equal to the phone's
            // default zone, ignoring case. If none match, or the list is empty, "-" is shown.
            // Example: a +05:30 offset on a phone set to Asia/Kolkata gives Asia/Kolkata, while
            // the same offset on a phone in Europe/Paris gives "-".
            String[] availableIDs = TimeZone.getAvailableIDs(TimeZone.getTimeZone(TimeUtils.formatGmtOffset(this.device.getDeviceData().getTimeZone())).getRawOffset());
            int length = availableIDs.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    deviceSettingValue = "-";
                    break;
                }
                deviceSettingValue = availableIDs[i];
                if (TimeZone.getDefault().getID().equalsIgnoreCase(deviceSettingValue)) {
                    break;
                }
                i++;
            }
        }
        this.timezoneLiveData.setValue(deviceSettingValue);
        // Filled here so the dialog list is ready; showTimezoneDialog only loads it itself when it
        // is null.
        this.timezoneIds = TimeZone.getAvailableIDs();
        DeviceSettingsBinding6 binding = this.bindingHolder.value;
        if (TextUtils.isEmpty(this.device.getDeviceData().getTimeZoneId())) {
            String[] timeZonePermissions = PermissionUtils.PERMISSIONS;
        }
        binding.setIsMuted(true);
    }

    @Override // androidx.fragment.app.Fragment
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        this.menuVisible = menuVisible;
    }
}
