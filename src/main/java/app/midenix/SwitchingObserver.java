package app.midenix;

import androidx.lifecycle.Observer;

import analytics.EventTracker;

import app.config.DeviceUtil;
import app.prefs.AppPreferences;

import bratadex.viewholder.BrataDexViewHolder;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.android.app.ui.setup.BleProfileSetupFragment;
import com.jalbebex.android.app.ui.setup.MotherProfileCreationFragment;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.AccountSettingUpdate;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import device.CallbackData;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One observer for two results, chosen by the constructor. Kind 0: a linked device was removed
 * before the mother profile is deleted; the next linked device follows, then the profile. Kind 1:
 * a BLE device was registered; the chosen profiles' settings are saved, then setup moves on. Kind
 * 2: a wellness card's sensor answered the connect request (a CallbackData, not a Resource).
 */
public final class SwitchingObserver implements Observer {
    public final int kind;
    public final Object target;
    public AtomicBoolean isResponseReceived;
    public DeviceList.DeviceData device;
    public String registrationId;
    public List<AccountSettingUpdate> accountSettings;
    public AppPreferences appPreferences;
    public String address;

    public SwitchingObserver(MotherProfileCreationFragment fragment, AtomicBoolean isResponseReceived, DeviceList.DeviceData device) {
        this.kind = 0;
        this.target = fragment;
        this.isResponseReceived = isResponseReceived;
        this.device = device;
    }

    public SwitchingObserver(BleProfileSetupFragment fragment, String registrationId, List<AccountSettingUpdate> accountSettings) {
        this.kind = 1;
        this.target = fragment;
        this.registrationId = registrationId;
        this.accountSettings = accountSettings;
    }

    public SwitchingObserver(BrataDexViewHolder holder, AppPreferences appPreferences, String address) {
        this.kind = 2;
        this.target = holder;
        this.appPreferences = appPreferences;
        this.address = address;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 2) {
            onDeviceConnected((BrataDexViewHolder) target, (CallbackData) value);
            return;
        }
        Resource resource = (Resource) value;
        if (resource == null || resource.status == Status.LOADING) {
            return;
        }
        if (kind == 0) {
            onDeviceDeleted((MotherProfileCreationFragment) target, resource);
        } else {
            onDeviceRegistered((BleProfileSetupFragment) target, resource);
        }
    }

    public void onDeviceDeleted(MotherProfileCreationFragment fragment, Resource resource) {
        // Only the first answer of this delete counts.
        if (isResponseReceived.getAndSet(true)) {
            return;
        }
        if (resource.status == Status.SUCCESS) {
            fragment.deviceViewModel.deleteDeviceData();
            if (!fragment.devicesWithProfile.isEmpty()) {
                fragment.bindDevice(fragment.devicesWithProfile.remove(0));
            } else {
                fragment.deleteProfile();
            }
        } else {
            PrenatalUtils.dismissProgressDialog();
            SnackbarUtils.showSnackbar(fragment.requireContext(), R.string.profile_delete_error_message, 0);
        }
    }

    public void onDeviceRegistered(BleProfileSetupFragment fragment, Resource resource) {
        boolean registered = resource.status == Status.SUCCESS;
        EventTracker.getInstance().trackDeviceSetup(DeviceUtil.getModelId(registrationId), registered, null);
        if (!registered) {
            fragment.showError();
        } else if (accountSettings != null && !accountSettings.isEmpty()) {
            fragment.profileViewModel.updateProfileSetting(fragment.mUserProperty.accountId, accountSettings)
                    .observe(fragment.getViewLifecycleOwner(), result -> {
                        if (result != null && result.status != Status.LOADING) {
                            fragment.navigateNext();
                        }
                    });
        } else {
            fragment.navigateNext();
        }
    }

    /**
     * The sensor's MAC is stored once it answers, and its live data and battery are observed, as
     * for a sensor that is already connected. Otherwise the pending request is dropped, and while
     * still disconnected the card shows the Bluetooth error.
     */
    public void onDeviceConnected(BrataDexViewHolder holder, CallbackData callbackData) {
        if (callbackData.isSuccess()) {
            appPreferences.setString("pelrerex_mac_addr", address);
            holder.updateConnectionState(true);
            holder.observeSleepData();
        } else {
            holder.pendingRequest = null;
            if (!holder.deviceController.isConnected()) {
                holder.binding.setResource(holder.bluetoothErrorResource());
            }
        }
    }
}
