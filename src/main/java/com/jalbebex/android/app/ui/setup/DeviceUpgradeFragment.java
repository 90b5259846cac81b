/*
 * Runs the firmware upgrade step of device setup. The activity-scoped device list is observed
 * until it settles; the entry whose registration id matches the one held by the registration view
 * model becomes deviceData, its MQTT topics are subscribed and its COMMANDS_RESPONSE stream is
 * watched. Once MQTT is connected, checkFirmwareUpgrade publishes the upgrade request and starts a
 * timeout on handler. showResult ends the progress and is reached from the response, the timeout,
 * or an early failure. deviceData, handler and binding are shared by these paths. onDestroyView
 * nulls handler, which turns later sends and timeout handling into no-ops.
 */
package com.jalbebex.android.app.ui.setup;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import javax.inject.Inject;

import app.accounts.DeviceManagementViewModel;
import app.camera.observer.MqttCommandUtils;
import app.config.SubscriptionState;
import app.databinding.DeviceUpgradeBinding;
import app.devicesettings.ObserverDispatcher;
import app.di.SyncMarker;
import app.navigation2.WifiSetupViewModel;
import app.support2.LifecycleBoundValue;
import logging.AppLogger;
import prenatal.tracker.FragmentClickHandler;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

/**
 * Setup screen that asks the just registered device to upgrade its firmware over MQTT
 * (fragment_device_ota_update). It shows the progress animation until the device answers the
 * REQUEST_FW_UPGRADE2 command, then the result; the description text leads to the dashboard
 * (bound in the layout) and the toolbar back arrow leaves through FragmentClickHandler.
 */
public class DeviceUpgradeFragment extends Fragment implements SyncMarker {

    /** How long the device may take to answer the upgrade request. */
    public static final long RESPONSE_TIMEOUT_MS = 60 * 1000L;

    /**
     * Must be injected before onViewCreated, which uses it to get all three view models from the
     * activity's store.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SubscriptionState sessionConfig;

    /**
     * These view models are scoped to the activity, so values set by earlier setup screens, such
     * as selectedDevice and deviceRegistrationId, are visible here.
     */
    public WifiSetupViewModel setupViewModel;
    public DeviceManagementViewModel registerViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Null until the device list observer finds the matching registration; checkFirmwareUpgrade
     * does nothing while it is null.
     */
    public DeviceList.DeviceData deviceData;
    /**
     * Created in onViewCreated and nulled in onDestroyView; the null checks in
     * checkFirmwareUpgrade and showResult rely on this.
     */
    public Handler handler;
    /** Set once the dashboard has been opened, so a second click does not open it again. */
    public boolean navigatedToHome = false;

    public LifecycleBoundValue<DeviceUpgradeBinding> binding;

    /**
     * Registered on the MQTT status only when a connection had to be started in the device list
     * observer.
     */
    public Observer<MqttStatus> mqttStatusObserver = new ObserverDispatcher(this);

    public Observer<Event<MqttResponse>> upgradeResponseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> event) {
            // A null content, or a response to any command other than REQUEST_FW_UPGRADE2 on the
            // same topic, leaves the progress running.
            MqttResponse response = event.getContentIfNotHandled();
            if (response == null || MqttCommandUtils.extractCommand(response) != CommandTypes.Commands.REQUEST_FW_UPGRADE2) {
                return;
            }
            AppLogger.instance.log("Firmware upgrade response: %s", response.getStatusCodes());
            // Only a status code of OK counts as success; every other code shows the failed state.
            showResult(response.getStatusCodes() == ResponseCodes.StatusCodes.OK);
        }
    };

    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver = new Observer<Resource<List<DeviceList.DeviceData>>>() {
        @Override
        public void onChanged(Resource<List<DeviceList.DeviceData>> resource) {
            // A null resource or a LOADING state is skipped, so the observer acts only on a final
            // SUCCESS or error state.
            if (resource == null || resource.status == Status.LOADING) {
                return;
            }
            // The observer removes itself after the first final state, so a later list refresh
            // does not subscribe or publish a second time.
            registerViewModel.observeDeviceList().removeObserver(deviceListObserver);
            if (resource.status == Status.SUCCESS && resource.data != null) {
                for (DeviceList.DeviceData data : resource.data) {
                    // The comparison is null-safe on the list side, and the first matching entry
                    // wins.
                    if (data.getRegistrationId() != null && data.getRegistrationId().equals(registerViewModel.deviceRegistrationId)) {
                        deviceData = data;
                        break;
                    }
                }
            }
            // This also covers an error state, a null list, and a list with no matching
            // registration id.
            if (deviceData == null) {
                showResult(false);
                return;
            }
            mqttViewModel.subscribe(deviceData.getSubscribeTopic());
            // If no response stream exists for this topic, no reply is observed, and only the
            // timeout started in checkFirmwareUpgrade can end the progress.
            if (mqttViewModel.getMqttResponse(deviceData.getSubscribeTopic().get("COMMANDS_RESPONSE")) != null) {
                mqttViewModel.getMqttResponse(deviceData.getSubscribeTopic().get("COMMANDS_RESPONSE"))
                        .observe(getViewLifecycleOwner(), upgradeResponseObserver);
            }
            // There are three cases. If MQTT is already connected, the request is sent now. If the
            // network is up, a connect is started and the status observer waits on it. With no
            // network, the step fails at once.
            if (mqttViewModel.getMqttConnection().isConnected()) {
                checkFirmwareUpgrade();
            } else if (NetworkMonitor.isNetworkConnected(requireContext())) {
                mqttViewModel.connect();
                mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), mqttStatusObserver);
            } else {
                showResult(false);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DeviceUpgradeBinding upgradeBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_ota_update, container, false);
        // The binding is held through LifecycleBoundValue and read as binding.value everywhere
        // else in this class.
        binding = new LifecycleBoundValue<>(this, upgradeBinding);
        return upgradeBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        registerViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        handler = new Handler();

        binding.value.setLifecycleOwner(getViewLifecycleOwner());
        binding.value.setFragment(this);
        binding.value.setViewModel(setupViewModel);
        // setupViewModel.selectedDevice must already be set by the earlier setup screens, because
        // it is dereferenced here.
        binding.value.setTitle(setupViewModel.selectedDevice.getDeviceModel(requireContext()));
        binding.value.setShowProgress(true);
        // The device must not lose the phone's connection while it upgrades; leaving clears this.
        requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.value.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));

        // Both fields are set before the list is observed, so they are in place when the observer
        // is attached.
        registerViewModel.forceRefresh = true;
        registerViewModel.accountId = sessionConfig.planName;
        registerViewModel.observeDeviceList().observe(getViewLifecycleOwner(), deviceListObserver);
    }

    /**
     * Sends the upgrade request to the registered device; called once MQTT is connected. Without
     * an answer within RESPONSE_TIMEOUT_MS the upgrade counts as failed.
     */
    public void checkFirmwareUpgrade() {
        // This returns early before the device is known or after onDestroyView has nulled the
        // handler.
        if (deviceData == null || handler == null) {
            return;
        }
        // The request goes to the device's COMMANDS publish topic and carries its registration id,
        // current firmware version and MAC address.
        mqttViewModel.publish(deviceData.getPublishTopic().get("COMMANDS"),
                MqttRequest.getRequestFwUpgrade2(deviceData.getRegistrationId(), deviceData.getFirmwareVersion(), deviceData.getMacAddress()));
        // Any earlier timeout is cleared, so repeated calls leave exactly one pending.
        handler.removeCallbacksAndMessages(null);
        // For example, a publish at time t shows the failure at t + 60000 ms, unless a
        // REQUEST_FW_UPGRADE2 response arrives first; its showResult clears this callback.
        handler.postDelayed(() -> showResult(false), RESPONSE_TIMEOUT_MS);
    }

    /** Ends the progress: showRetry true shows update_completed, false update_failed. */
    public void showResult(boolean success) {
        // Clearing the pending timeout keeps a late timeout from replacing a result that has
        // already been shown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // After the view is gone there is nothing to update, although the timeout is still cleared
        // above.
        if (binding == null || binding.value == null) {
            return;
        }
        binding.value.setShowProgress(false);
        // The progress is hidden, and success is passed to setShowRetry, which the layout uses to
        // choose the completed or failed state.
        binding.value.setShowRetry(success);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the callbacks keeps the timeout from firing after the view is destroyed. The
        // null also makes later calls to checkFirmwareUpgrade return early.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
