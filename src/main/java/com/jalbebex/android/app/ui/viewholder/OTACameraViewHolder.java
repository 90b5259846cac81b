/*
 * Drives a firmware-upgrade card for one device in a list. A click on the card or its status text
 * sends the "request_fw_upgrade2" command through the view model's repository, resending after
 * five seconds until two sends succeed, and then stores the start time in secure preferences under
 * a key built from the MAC address. updateCheck reads that time and picks one of three outcomes.
 * With no stored time the card is disabled. Under fifteen minutes the card stays enabled and is
 * checked again each minute. Once fifteen minutes have passed, it forces a device-list refresh and
 * observes the list. That observer compares the reported firmware with the device's force-upgrade
 * version, clears both stored keys, publishes a navigation event, shows a failure dialog when the
 * firmware is still older, and removes itself. bindViewHolder must run before any other method,
 * because it sets the device, preferences and view model they all read.
 */
package com.jalbebex.android.app.ui.viewholder;

import app.accounts.DeviceActionListener;
import app.accounts.DeviceManagementViewModel;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.OtaCameraViewHolderBinding;
import app.devices.DeviceLoader;
import app.securestore.SecureSharedPreferences;
import app.support2.NetworkUtils;
import com.jalbebex.android.app.ui.common.DialogHelper;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.device.DeviceMqttWrapper;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.device.PublishCommand;
import com.jalbebex.sdk.model.vo.response.ApiResponse;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.model.vo.response.device.PublishCommandResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.AppLogger;

public class OTACameraViewHolder extends RecyclerView.ViewHolder {

    private static final String OTA_FLOW_STARTED = "request_fw_upgrade2: 0";
    private static final String OTA_FLOW_FAILED = "request_fw_upgrade2: -1";
    /**
     * 15 * 60 * 1000 = 900000 ms, compared against the difference between two
     * System.currentTimeMillis() readings.
     */
    private static final int FIFTEEN_MINUTES_TIMEOUT = 15 * 60 * 1000;
    /**
     * For example, the first 200 response makes commandCount 1, which is below 2, so the command
     * is resent after 5 s. The second makes it 2, so the start time is stored.
     */
    private static final int COMMAND_SEND_COUNT = 2;
    private OtaCameraViewHolderBinding mBinding;
    private Handler timerHandler;
    private Device mParentDevice;
    private Device mDevice;
    /**
     * Set to the same object as mDevice in bindViewHolder; this is the field the observer, the
     * dialog and updateCheck read.
     */
    private Device device;
    private int commandCount = 0;
    /**
     * Counts failed sends across clicks and returns to 0 only when it reaches four.
     */
    private int failCount = 0;
    private long otaStartTime;
    private DeviceMqttWrapper deviceMqttWrapper;
    private SecureSharedPreferences persistentSharedPrefUtil;
    private DeviceManagementViewModel deviceViewModel;
    private Handler handler;
    private Observer<Resource<List<DeviceList.DeviceData>>> deviceUpdateObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> listResource) {
            if (listResource == null) {
                return;
            }

            // Re-read on every emission; -1 means no upgrade start time is stored for this MAC
            // address.
            otaStartTime = persistentSharedPrefUtil.getLong("ota_start_time" + device.getDeviceData().getMacAddress(), -1);

            if (listResource.status != Status.LOADING) {
                // For example, a start at time t passes this check from t + 900000 onward. Earlier
                // emissions are ignored and the observer stays attached.
                if ((otaStartTime != -1) && System.currentTimeMillis() - otaStartTime >= FIFTEEN_MINUTES_TIMEOUT) {
                    // A null or empty list leaves the stored keys and the observer in place, so a
                    // later emission is evaluated again.
                    if (listResource.data != null && listResource.data.size() > 0) {
                        boolean isUpdateFailed = false;
                        for (DeviceList.DeviceData deviceData : listResource.data) {
                            if (deviceData.getRegistrationId().equals(device.getDeviceData().getRegistrationId())) {
                                // Characters 2 to 5 of the registration id select the device
                                // definition, so this needs an id of at least 6 characters or
                                // substring throws.
                                String productOffering = deviceData.getRegistrationId().substring(2, 6);
                                Device loadedDevice = DeviceLoader.loadDevice(mBinding.getRoot().getContext(), productOffering);
                                // The upgrade counts as failed only when a force-upgrade version
                                // is set and the reported firmware is older than it.
                                if (!TextUtils.isEmpty(
                                        loadedDevice.getForceUpgradeVersion()) && NetworkUtils.isOlderVersion(deviceData.getFirmwareVersion(), loadedDevice.getForceUpgradeVersion())) {
                                    isUpdateFailed = true;
                                }
                            }
                        }
                        // Clears the flag that checkOTAUpdate set before observing.
                        deviceViewModel.forceRefresh = false;

                        mBinding.setEnabled(false);
                        SecureSharedPreferences.SecureEditor statusEditor = persistentSharedPrefUtil.editor;
                        // Both removals go through the same editor field and each is committed
                        // separately. With the start time gone, later updateCheck calls disable
                        // the card.
                        statusEditor.delegate.remove("firmware_upgrade_status_key" + device.getDeviceData().getMacAddress());
                        statusEditor.commit();

                        SecureSharedPreferences.SecureEditor startTimeEditor = persistentSharedPrefUtil.editor;
                        startTimeEditor.delegate.remove("ota_start_time" + device.getDeviceData().getMacAddress());
                        startTimeEditor.commit();

                        deviceViewModel.publishNavigationEvent(true);

                        AppLogger.instance.log("upgrade failed : %s", isUpdateFailed);

                        if (isUpdateFailed) {
                            showUpgradeFailed();
                        }
                        // Detaching here means the outcome is handled once per check, even if the
                        // list emits again.
                        deviceViewModel.observeDeviceList().removeObserver(deviceUpdateObserver);
                    }
                }
            }
        }
    };

    public OTACameraViewHolder(@NonNull OtaCameraViewHolderBinding binding) {
        super(binding.getRoot());
        this.mBinding = binding;
        // The no-argument Handler binds to the looper of the constructing thread, and the resend
        // runnables are posted to it.
        handler = new Handler();
    }

    /**
     * Observes with the binding's lifecycle owner, which OTACameraViewHolderType sets when it
     * inflates the binding.
     */
    private void checkOTAUpdate() {
        AppLogger.instance.log("checkOTAUpdate");
        deviceViewModel.forceRefresh = true;
        deviceViewModel.observeDeviceList().observe(mBinding.getLifecycleOwner(), deviceUpdateObserver);
    }

    private void handleUpgradeClickPrimary(Device data1, View view) {
        // Availability is read from the binding's device, not from data1. An offline device only
        // gets a toast.
        if (!mBinding.mDevice.getDeviceData().isIsAvailable()) {
            Toast.makeText(mBinding.getRoot().getContext(), R.string.ota_offline_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // Resets so each click starts a fresh sequence of two successful sends.
        commandCount = 0;
        showUpgrade(data1);
        // Enables the card right away, before any response arrives.
        mBinding.setEnabled(true);
    }

    private void handleUpgradeClick(Device data1, View view) {
        if (!mBinding.mDevice.getDeviceData().isIsAvailable()) {
            Toast.makeText(mBinding.getRoot().getContext(), R.string.ota_offline_msg, Toast.LENGTH_SHORT).show();
            return;
        }
        commandCount = 0;
        showUpgrade(data1);
        mBinding.setEnabled(true);
    }

    private void showUpgrade(Device data1) {
        PublishCommand publishCommand = new PublishCommand();
        publishCommand.setRegistrationID(data1.getDeviceData().getRegistrationId());
        publishCommand.setCommand("request_fw_upgrade2");
        final Device device = data1;
        deviceViewModel.repository.publishCommand(deviceViewModel.accountId, publishCommand).enqueue(new Callback<ApiResponse<PublishCommandResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<PublishCommandResponse>> call, Response<ApiResponse<PublishCommandResponse>> response) {
                // Only HTTP 200 advances the sequence. Any other code ends it without a retry or
                // any state change.
                if (response.raw().code() == 200) {
                    commandCount++;
                    if (commandCount < COMMAND_SEND_COUNT) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showUpgrade(device);
                            }
                        }, 5000);
                    } else {
                        // After the stored time is committed, updateCheck finds less than fifteen
                        // minutes elapsed, so it enables the card and starts the one-minute timer.
                        SecureSharedPreferences.SecureEditor editor = persistentSharedPrefUtil.editor;
                        editor.putLong("ota_start_time" + device.getDeviceData().getMacAddress(), System.currentTimeMillis());
                        editor.commit();
                        updateCheck();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<PublishCommandResponse>> call, Throwable t) {
                failCount++;
                // On the fourth failure the card is disabled, a timeout toast is shown and the
                // counter restarts at 0, with no further retry.
                if (failCount == 4) {
                    mBinding.setEnabled(false);
                    Toast.makeText(mBinding.getRoot().getContext(), R.string.request_time_out, Toast.LENGTH_SHORT).show();
                    failCount = 0;
                    return;
                }
                // Earlier failures retry after 5 s while fewer than two sends have succeeded.
                if (commandCount < COMMAND_SEND_COUNT) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showUpgrade(device);
                        }
                    }, 5000);
                }
            }
        });
    }

    private void showUpgradeFailed() {
        // Shows the device name as title and the upgrade-failed text; the option callback only
        // dismisses the dialog.
        DialogHelper.showDialogWithOptions(mBinding.getRoot().getContext(), device.getDeviceData().getName(), mBinding.getRoot().getContext().getResources().getString(R.string.upgrade_failed), OTACameraViewHolder::dismissUpgradeFailedDialog, null, true, false);
    }

    private static void dismissUpgradeFailedDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * With no stored time the card is disabled. At fifteen minutes or more the list check starts.
     * Otherwise the card is enabled and rechecked in a minute, which makes a loop until the
     * timeout or until the key is removed.
     */
    private void updateCheck() {
        otaStartTime = persistentSharedPrefUtil.getLong("ota_start_time" + device.getDeviceData().getMacAddress(), -1);
        if (otaStartTime == -1) {
            mBinding.setEnabled(false);
        } else if (System.currentTimeMillis() - otaStartTime >= FIFTEEN_MINUTES_TIMEOUT) {
            checkOTAUpdate();
        } else {
            mBinding.setEnabled(true);
            runHandler();
        }
    }

    public void bindViewHolder(Device data, Device parentDevice, SecureSharedPreferences persistentSharedPrefUtil, DeviceManagementViewModel deviceViewModel, DeviceActionListener deviceActionListener) {
        device = data;
        mBinding.setDevice(data);
        mBinding.setPreviousDevice(parentDevice);
        mBinding.setSelected(device.shouldShowFWUpgradeScreen());
        mBinding.setDeviceStatus(deviceActionListener);
        mParentDevice = parentDevice;
        mDevice = data;
        // A child device uses its parent's MQTT wrapper; otherwise the device's own wrapper is
        // used. Either must be non-null.
        if (mParentDevice != null) {
            this.deviceMqttWrapper = mParentDevice.getDeviceMqttWrapper();
        } else {
            this.deviceMqttWrapper = data.getDeviceMqttWrapper();
        }

        // Subscribes only when the wrapper reports CONNECTED; no connection is attempted here.
        if (this.deviceMqttWrapper.isMqttConnected() == MqttStatus.CONNECTED) {
            AppLogger.instance.log("Mqtt is connected");
            this.deviceMqttWrapper.subscribe();
        }

        this.persistentSharedPrefUtil = persistentSharedPrefUtil;
        this.deviceViewModel = deviceViewModel;

        // Must run after the preferences and view model are assigned above, since updateCheck
        // reads them.
        updateCheck();

        mBinding.deviceLayout.getRoot().setOnClickListener(view -> handleUpgradeClickPrimary(data, view));
        mBinding.statusText.setOnClickListener(view -> handleUpgradeClick(data, view));

        if (!mBinding.titleText.isSelected()) {
            mBinding.titleText.setSelected(true);
        }
        if (!mBinding.subtitleText.isSelected()) {
            mBinding.subtitleText.setSelected(true);
        }
    }

    /**
     * One timer handler per holder. Clearing pending callbacks before posting keeps at most one
     * updateCheck queued, even if this holder is rebound.
     */
    private void runHandler() {
        if (timerHandler == null) {
            timerHandler = new Handler();
            timerHandler.postDelayed(this::updateCheck, 60000L);
        } else {
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler.postDelayed(this::updateCheck, 60000L);
        }
    }
}
