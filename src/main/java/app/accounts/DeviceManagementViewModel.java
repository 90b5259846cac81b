/*
 * Holds the device-management screens' state as LiveData and plain fields, and forwards data work
 * to DeviceRepository. Callers must set accountId, deviceRegistrationId, deviceUpdateInfo and
 * forceRefresh first, because the repository calls read those fields at the moment they run. Local
 * helpers search deviceList, collect pending devices and keep per-key counts. Whenever the parent
 * device is set, it is mirrored into MqttRequest.
 */
package app.accounts;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.repository.DeviceRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.response.StatusResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceFreeTrialDetailsResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettings;
import com.jalbebex.sdk.model.vo.response.device.DeviceSettingsResponse;
import com.jalbebex.sdk.mqtt.MqttRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.livedata.SingleEventLiveData;
import retrofit2.Call;

public class DeviceManagementViewModel extends ViewModel {

    public DeviceRepository repository;

    public MutableLiveData<Device> primaryDevice = new MutableLiveData<>();
    public MutableLiveData<Device> parentDevice = new MutableLiveData<>();
    public MutableLiveData<List<Device>> deviceList = new MutableLiveData<>();
    /**
     * Plain copy of the device list, separate from the deviceList LiveData; setDevices refills
     * this same list object, so any holder of the reference sees the new contents.
     */
    public List<Device> devices = new ArrayList<>();

    /**
     * Filled by addPendingDevice without a duplicate check, so adding the same id twice stores the
     * device twice.
     */
    public List<Device> pendingDevices = new ArrayList<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isInProgress = new MutableLiveData<>();

    /**
     * Read by observeDeviceList, deleteDevice, observeDeviceSettings and updateDevice, so it must
     * be set before any of them is called.
     */
    public String accountId;
    /** The user's home name, passed on by the device list screen. */
    public String homeName;
    /** The device list's DND banner flag; the device list screen sets its own LiveData here. */
    public MutableLiveData<Boolean> dndBannerVisible = new MutableLiveData<>();
    /**
     * Passed by value to getDeviceList, so changing it later does not affect a LiveData that was
     * already returned.
     */
    public boolean forceRefresh = false;
    public MutableLiveData<Boolean> shouldRefresh = new MutableLiveData<>();
    public UpdateDeviceInfo deviceUpdateInfo;
    /**
     * Target of deleteDevice, deleteDeviceData and updateDevice.
     */
    public String deviceRegistrationId;
    /** MAC address of the device being set up, whose registration status is polled. */
    public String macAddress;
    public DeviceList.DeviceData selectedDeviceData;

    /**
     * New navigation event
     */
    public MutableLiveData<Event<Boolean>> navigationEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>();

    /**
     * Stores a count per key.
     */
    public HashMap<String, Integer> counts = new HashMap<>();

    public MutableLiveData<Boolean> flag = new MutableLiveData<>();

    /** Set by the activity once the Bluetooth permissions of request 1 and 101 are granted. */
    public MutableLiveData<Boolean> locationPermissionGranted = new MutableLiveData<>();
    public MutableLiveData<Boolean> neoLocationPermissionGranted = new MutableLiveData<>();

    public MutableLiveData<List<Device>> fallbackDeviceList = new MutableLiveData<>();

    public SingleEventLiveData<Boolean> updateEvent = new SingleEventLiveData<>();
    public SingleEventLiveData<Boolean> errorEvent = new SingleEventLiveData<>();


    @Inject
    public DeviceManagementViewModel(
            DeviceRepository repository,
            Application app
    ) {
        this.repository = repository;
        // Starting at false means isInProgress.getValue() never returns null before the first
        // update.
        isInProgress.setValue(false);
    }

    public LiveData<Resource<List<DeviceList.DeviceData>>> observeDeviceList() {
        return repository.getDeviceList(accountId, forceRefresh);
    }

    public LiveData<List<DeviceList.DeviceData>> observeDeviceDataList() {
        return repository.getDeviceList();
    }

    public LiveData<DeviceList.DeviceData> observeDeviceData(String registrationId) {
        return repository.getDeviceDataByRegistrationID(registrationId);
    }

    public LiveData<Resource<StatusResponse>> deleteDevice() {
        return repository.deleteDevice(accountId, deviceRegistrationId);
    }

    /**
     * Only repository storage is cleared; deviceList and devices here still hold the removed
     * device until they are refreshed.
     */
    public void deleteDeviceData() {
        repository.deleteStatusResponse();
        repository.deleteDeviceFromDb(deviceRegistrationId);
    }

    /**
     * The returned Retrofit Call is not sent until the caller executes or enqueues it.
     */
    public Call<List<DeviceSettingsResponse>> observeDeviceSettings() {
        return repository.getDeviceSettings(accountId);
    }

    public List<DeviceSettings> getDeviceSettingsByMac(String macId) {
        return repository.getDeviceSettingsByMacId(macId);
    }

    public Call<DeviceFreeTrialDetailsResponse> applyFreeTrial(String planId, String macId) {
        return repository.applyDeviceFreeTrial(planId, macId);
    }

    public List<Device> getDeviceListValue() {
        return deviceList.getValue();
    }

    /**
     * Lazily sets false on first access so observers get a non-null value; setValue must run on
     * the main thread.
     */
    public MutableLiveData<Boolean> getFlag() {
        if (flag.getValue() == null) {
            flag.setValue(false);
        }
        return flag;
    }

    public Device findDeviceByRegistrationId(String registrationId) {

        // Returns null for an empty or null id or an unset list; otherwise the first device in
        // list order whose data has an equal registration id wins.
        if (deviceList != null && !TextUtils.isEmpty(registrationId) && deviceList.getValue() != null) {
            for (Device device : deviceList.getValue()) {
                if (registrationId.equals(device.getDeviceData().getRegistrationId())) {
                    return device;
                }
            }
        }

        return null;
    }

    public LiveData<Resource<DeviceList.DeviceData>> updateDevice() {
       return repository.updateDeviceInfo(deviceRegistrationId, deviceUpdateInfo, accountId);

    }

    public void addPendingDevice(String deviceRegistrationId) {
        // Ids unknown to deviceList add nothing.
        Device currentDevice = findDeviceByRegistrationId(deviceRegistrationId);
        if (currentDevice != null) {
            pendingDevices.add(currentDevice);
        }
    }

    public Device getParentDevice() {
        return parentDevice.getValue();
    }

    public Device getPrimaryDevice() {
        return primaryDevice.getValue();
    }

    public void setDevices(List<Device> devices) {
        // Because the list is cleared first, passing this.devices itself leaves it empty, and a
        // null list fails after the old contents are already gone.
        this.devices.clear();
        this.devices.addAll(devices);
    }

    public void setParentDevice(Device device) {
        // The LiveData and the MqttRequest copy are updated together so both report the same
        // parent.
        this.parentDevice.setValue(device);
        MqttRequest.setParentDevice(device);
    }

    public void publishNavigationEvent(boolean isSuccess) {
        navigationEvent.setValue(new Event<>(isSuccess));
    }

    public void setFlag(boolean isSuccess) {
        flag.setValue(isSuccess);
    }

    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh.setValue(shouldRefresh);
    }

    /**
     * Increment the value against the key.
     *
     * @param key the key which is to be incremented.
     */
    public void incrementCount(String key) {

        // A null key is always reset to 1 rather than incremented, and HashMap accepts it. For
        // "cam", the first call stores 1, the second 2 and the third 3.
        if (key == null || !counts.containsKey(key)) {
            counts.put(key, 1);
        } else {
            Integer count = counts.get(key);
            if (count != null) {
                counts.put(key, count + 1);
            }
        }

    }
}
