/*
 * Observer for the result of deleting a device. On a successful Resource it disconnects the sleep
 * device view model and resets the stored BLE device type when it was ble_device_all. It then
 * reports the deletion to analytics and clears the device data through the management view model.
 * An error result is only logged. The four collaborators come from the single constructor and are
 * held as Object fields.
 */
package com.jalbebex.sdk.smartLiving.thermometer;

import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import app.support2.TlsSettings;

import app.accounts.DeviceManagementViewModel;

import java.util.List;

import app.prefs.AppPreferences;

import app.securestore.WrappedSharedPreferences;

import app.sleep2.SleepDeviceViewModel;

import analytics.EventTracker;

import app.config.PermissionUtils;

/**
 * Handles a device delete result (kind 2). The device-list kinds 0 and 1 of another version called
 * repository members that no version here holds, and nothing built them: they are gone.
 */
public final class DeviceBindObserver implements Observer {
    /**
     * Always 2, because the only constructor sets it, and the switch has only a default branch, so
     * its value does not change which code runs.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            default:
            {
                SleepDeviceViewModel viewModel = (SleepDeviceViewModel) this.first;
                // The second field holds AppPreferences and is read through its
                // WrappedSharedPreferences type for prefs and editor.
                WrappedSharedPreferences preferences = (AppPreferences) this.second;
                DeviceList.DeviceData deviceData = (DeviceList.DeviceData) this.third;
                DeviceManagementViewModel deviceViewModel = (DeviceManagementViewModel) this.fourth;
                Resource resource = (Resource) obj;
                // A null Resource, or any status other than SUCCESS and ERROR, falls through with
                // no effect.
                if (resource != null && resource.status == Status.SUCCESS) {
                    Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0006 : success");
                    viewModel.disconnect();
                    // With no stored value, the default device_thermometer fails the comparison,
                    // so nothing is written; only ble_device_all is narrowed back to
                    // device_thermometer.
                    if (preferences.prefs.getString("ble_device_type", "device_thermometer").equals("ble_device_all")) {
                        preferences.editor.rawEditor.putString("ble_device_type", "device_thermometer");
                        preferences.editor.commit();
                    }

                    // The device name and type for the event both come from the registration id,
                    // and the firmware version comes from the device data.
                    EventTracker.getInstance().trackDeviceDeleted(
                            PermissionUtils.getDeviceName(deviceData.getRegistrationId()),
                            deviceData.getFirmwareVersion(),
                            PermissionUtils.getDeviceType(deviceData.getRegistrationId()));
                    deviceViewModel.deleteDeviceData();
                }
                else if (resource != null && resource.status == Status.ERROR) {
                    Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0006 : error");
                }
                return;
            }
        }
    }

    public DeviceBindObserver(SleepDeviceViewModel viewModel, AppPreferences preferences, DeviceList.DeviceData deviceData, DeviceManagementViewModel deviceViewModel) {
        this.kind = 2;
        this.first = viewModel;
        this.second = preferences;
        this.third = deviceData;
        this.fourth = deviceViewModel;
    }
}
