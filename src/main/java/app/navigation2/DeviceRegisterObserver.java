/*
 * Observes two Resource streams for a DeviceRegisterSuccessFragment, chosen by mode. Mode 0
 * handles the registration result and ends setup on SUCCESS or ERROR. Any other mode handles the
 * device list. It finds the entry whose registration id equals the view model's
 * deviceRegistrationId and stores it in fragment.deviceData. For QR-code setup it subscribes to
 * that device's MQTT topics, observes the command responses and retries setting the city time
 * zone. Every other outcome updates the device name.
 */
package app.navigation2;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.config.PermissionUtils;
import app.support2.TlsSettings;
import com.jalbebex.android.app.ui.setup.DeviceRegisterSuccessFragment;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeviceRegisterObserver implements Observer {
    public final int mode;
    public final DeviceRegisterSuccessFragment fragment;

    public DeviceRegisterObserver(DeviceRegisterSuccessFragment deviceRegisterSuccessFragment, int mode) {
        this.mode = mode;
        this.fragment = deviceRegisterSuccessFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0:
                Resource resource = (Resource) obj;
                Objects.requireNonNull(fragment);
                Status status = resource.status;
                // SUCCESS and ERROR both end in finishSetup, but only SUCCESS plays the success
                // animation. Other statuses do nothing.
                if (status == Status.SUCCESS) {
                    fragment.bindingHolder.value.successAnimation.playAnimation();
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0017 : Success");
                    String[] permissions = PermissionUtils.PERMISSIONS;
                    fragment.finishSetup();
                    return;
                } else if (status == Status.ERROR) {
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0017 : Failed");
                    String[] permissions = PermissionUtils.PERMISSIONS;
                    fragment.finishSetup();
                    return;
                } else {
                    return;
                }
            default:
                Resource resource2 = (Resource) obj;
                Objects.requireNonNull(fragment);
                Status status2 = resource2.status;
                if (status2 == Status.SUCCESS) {
                    Object data = resource2.data;
                    if (data != null) {
                        // The loading flag is cleared only on SUCCESS with non-null data. ERROR
                        // and null data leave it as it was.
                        fragment.setupViewModel.isLoading.setValue(false);
                        Iterator it = ((List) data).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            DeviceList.DeviceData deviceData = (DeviceList.DeviceData) it.next();
                            // The first entry with a matching registration id wins. If none
                            // matches, fragment.deviceData is not reset and keeps whatever value
                            // it already held.
                            if (deviceData.getRegistrationId().equals(fragment.setupViewModel.deviceRegistrationId)) {
                                fragment.deviceData = deviceData;
                                break;
                            }
                        }
                        // The MQTT path runs only when a device was found and the selected
                        // device's setup mode is QR_CODE.
                        if (fragment.deviceData == null || fragment.deviceSetupViewModel.selectedDevice.getSetupMode() != Device.SETUP_MODE.QR_CODE) {
                            fragment.updateDeviceName();
                            return;
                        }
                        // The subscription uses the device's whole subscribe-topic map. Only its
                        // COMMANDS_RESPONSE entry is then looked up for an observer.
                        fragment.mqttViewModel.subscribe(fragment.deviceData.getSubscribeTopic());
                        if (fragment.mqttViewModel.getMqttResponse(fragment.deviceData.getSubscribeTopic().get("COMMANDS_RESPONSE")) != null) {
                            // The observer is bound to the view lifecycle owner, so it is removed
                            // when the fragment's view is destroyed.
                            fragment.mqttViewModel.getMqttResponse(fragment.deviceData.getSubscribeTopic().get("COMMANDS_RESPONSE")).observe(fragment.getViewLifecycleOwner(), fragment.mqttResponseObserver);
                        }
                        // The time-zone retry runs whether or not a response LiveData was found.
                        fragment.retrySetCityTimeZone();
                        return;
                    }
                    // SUCCESS with null data falls through to a name update, just as ERROR does.
                    fragment.updateDeviceName();
                } else if (status2 == Status.ERROR) {
                    fragment.updateDeviceName();
                } else {
                    return;
                }
                return;
        }
    }
}
