/*
 * Final step of device setup: it checks the name the user typed, refreshes the account's device
 * list, drives a time-zone command to the device over MQTT with bounded retries, and then renames
 * the device or ends setup. validateDeviceName starts the visible part and hands the device-list
 * result to DeviceRegisterObserver. When mqttResponseObserver gets SET_CITY_TIMEZONE replies, it
 * calls updateDeviceName on OK and retrySetCityTimeZone otherwise, and a 20-second handler
 * callback is the fallback. updateDeviceName either calls finishSetup directly or submits an
 * UpdateDeviceInfo. The four view models are scoped to the activity and are fetched in
 * onViewCreated, so they must exist before any of these paths run.
 */
package com.jalbebex.android.app.ui.setup;

import app.accounts.DeviceManagementViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.config.PermissionUtils;
import app.config.SubscriptionState;

import com.google.android.material.snackbar.Snackbar;
import com.jalbebex.android.app.ui.account.LoginViewModel;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.request.account.UpdateDeviceInfo;
import com.jalbebex.sdk.model.vo.response.account.UserSessionInfo;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.TimeZone;

import javax.inject.Inject;

import app.databinding.FragmentDeviceRegisterSuccessBinding;
import app.navigation2.DeviceFoundListener;
import app.navigation2.DeviceRegisterObserver;
import app.navigation2.WifiSetupViewModel;
import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;
import app.di.SyncMarker;
import app.camera.observer.MqttCommandUtils;
import analytics.EventTracker;
import prenatal.tracker.FragmentClickHandler;
import logging.AppLogger;
import app.securestore.SecureSharedPreferences;

public class DeviceRegisterSuccessFragment extends Fragment implements SyncMarker, DeviceFoundListener {

    /**
     * Starting value for retryCount.
     */
    public static final int NO_VALUE = 0;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SubscriptionState sessionConfig;
    @Inject
    public SecureSharedPreferences appPreferences;
    public LoginViewModel accountViewModel;
    /**
     * True once onDeviceFound received a non-null device; finishSetup then navigates to pairing
     * instructions instead of launching MainActivity. Reset to false in onActivityCreated.
     */
    public boolean deviceSelected = false;
    public DeviceManagementViewModel setupViewModel;
    public MqttViewModel mqttViewModel;
    public WifiSetupViewModel deviceSetupViewModel;
    /**
     * Counts SET_CITY_TIMEZONE replies that were not OK. -1 means the command succeeded and later
     * replies are ignored; at 4, retrySetCityTimeZone stops resending and moves on to naming.
     */
    public int retryCount = NO_VALUE;
    /**
     * Created in onActivityCreated and used only for the 20-second fallback to updateDeviceName.
     * updateDeviceName sets it to null, after which retrySetCityTimeZone posts no further
     * fallback.
     */
    public Handler handler;
    /**
     * Lets the body of updateDeviceName run once, even though both the timer and a successful MQTT
     * reply can call it.
     */
    public boolean setupStarted = false;
    /**
     * Must be set before retrySetCityTimeZone runs, which reads its registration id, firmware
     * version, MAC address and publish topics.
     */
    public DeviceList.DeviceData deviceData = null;
    /**
     * Keeps finishSetup from starting MainActivity a second time.
     */
    public boolean mainLaunched = false;

    /**
     * Binding whose lifetime is tied to this fragment; every UI method reads bindingHolder.value,
     * so they need the view to exist.
     */
    public LifecycleBoundValue<FragmentDeviceRegisterSuccessBinding> bindingHolder;

    public DeviceRegisterSuccessFragment() {
    }

    @Override
    public void onDeviceFound(Device device) {
        // The selection is recorded before validation because finishSetup later branches on
        // deviceSelected.
        deviceSelected = device != null;
        if (device != null) {
            deviceSetupViewModel.selectedDevice = device;
            deviceSetupViewModel.removeDevice(device);
        }
        validateDeviceName();
    }

    public final void updateDeviceName() {
        // Cancelling and dropping the handler removes any pending 20-second fallback and stops
        // later retries from scheduling a new one.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Only the first caller goes on; a second trigger, such as the timer firing after an MQTT
        // success, returns here.
        if (!setupStarted) {
            setupStarted = true;
        } else {
            return;
        }

        // Whether the device's SSID starts with one of the known prefixes
        boolean isSSIDArranged = false;
        // Stays false when remoteDevice is null or its SSID begins with none of the prefixes.
        for (String ssid : PermissionUtils.SSID_PREFIXES) {
            if (deviceSetupViewModel.remoteDevice != null &&
                    deviceSetupViewModel.remoteDevice.ssid.startsWith(ssid)) {
                isSSIDArranged = true;
                break;
            }
        }

        // For setup modes other than QR code, an unchanged name skips the rename. For example,
        // with remote SSID "Kitchen", input "Kitchen" and no matching prefix, finishSetup runs
        // with no update request. A prefixed SSID, or QR-code mode, always sends the update.
        // selectedDevice must be non-null here.
        if (deviceSetupViewModel.selectedDevice.getSetupMode() !=
                Device.SETUP_MODE.QR_CODE) {
            if (deviceSetupViewModel.remoteDevice != null) {
                if (deviceSetupViewModel.remoteDevice.ssid
                        .equals(bindingHolder.value.nameInput.getText().toString())) {
                    if (!isSSIDArranged) {
                        finishSetup();
                        return;
                    }
                }
            }
        }
        UpdateDeviceInfo deviceInfo = new UpdateDeviceInfo();
        deviceInfo.setName(
                bindingHolder.value.nameInput.getText().toString());

        // The request is stored on the view model before updateDevice() is called. The result goes
        // to DeviceRegisterObserver with code 0, while the device-list observer uses code 1.
        setupViewModel.deviceUpdateInfo = deviceInfo;
        setupViewModel.updateDevice().observe(getViewLifecycleOwner(),
                new DeviceRegisterObserver(this, 0));
    }

    /**
     * Accepts a trimmed length of 3 to 50 characters inclusive. Both empty or whitespace-only
     * input and an out-of-range length show the same message. For example, "  ab " trims to 2 and
     * is rejected, while "Nursery" is 7 and is accepted.
     */
    public void validateDeviceName() {
        if (TextUtils.isEmpty(bindingHolder.value.nameInput.getText()) ||
                TextUtils.isEmpty(bindingHolder.value.nameInput.getText().toString().trim())) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_length,
                    Snackbar.LENGTH_SHORT);
        } else if (!(bindingHolder.value.nameInput.getText().toString().trim().length() >= 3
                && bindingHolder.value.nameInput.getText().toString().trim().length() <= 50)) {
            SnackbarUtils.showSnackbar(requireContext(), R.string.device_name_length,
                    Snackbar.LENGTH_SHORT);
        } else {
            // Once the name is valid, title clicks are disabled and the loading animation is
            // swapped for the success animation before the device list is refreshed.
            bindingHolder.value.titleText.setClickable(false);
            bindingHolder.value.loadingAnimation.cancelAnimation();
            String[] deviceModels = PermissionUtils.DEVICE_MODELS;
            bindingHolder.value.loadingAnimation.setVisibility(View.GONE);
            bindingHolder.value.successAnimation.setVisibility(View.VISIBLE);
            bindingHolder.value.successAnimation.bringToFront();
            // forceRefresh and accountId are set before observeDeviceList is called.
            // userSessionObserver may later overwrite accountId with the session auth token.
            setupViewModel.forceRefresh = true;
            setupViewModel.accountId = sessionConfig.planName;
            setupViewModel.observeDeviceList().observe(getViewLifecycleOwner(),
                    new DeviceRegisterObserver(this, 1));
        }
    }

    /**
     * Each call with retryCount below 4 rebuilds the packet using the phone's default time-zone ID
     * and publishes it to the COMMANDS topic. Tracing the count: failure replies move it to 1, 2
     * and 3, and each of those resends; the fourth failure makes it 4 and moves straight on to
     * updateDeviceName.
     */
    public final void retrySetCityTimeZone() {
        if (retryCount == 4) {

            Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0018 : retryCount - " + retryCount);
            updateDeviceName();
        } else {
            IotPacket.Packet setCityTimeZonePacket = MqttRequest.setCityTimeZoneRequest(deviceData.getRegistrationId(),
                    deviceData.getFirmwareVersion(),
                    deviceData.getMacAddress(),
                    TimeZone.getDefault().getID());
            mqttViewModel.publish((String) deviceData.getPublishTopic().get("COMMANDS"), setCityTimeZonePacket);
            // Every resend posts another 20-second callback while earlier ones stay queued; the
            // setupStarted guard in updateDeviceName absorbs the extra calls.
            if (null != handler) {
                handler.postDelayed(this::updateDeviceName, 20000L);
            }
        }
    }

    /**
     * Setup is always recorded as successful first. If a device was selected, the code navigates
     * to the pairing instructions. If MainActivity was already launched and no device was
     * selected, nothing further happens. Otherwise it opens MainActivity and closes the setup
     * activity.
     */
    public final void finishSetup() {
        EventTracker.getInstance().trackDeviceSetup(PermissionUtils.getDeviceModel(setupViewModel.deviceRegistrationId), true, setupViewModel.deviceRegistrationId);
        if (mainLaunched || deviceSelected) {
            if (deviceSelected) {
                try {
                    NavController controller = null;
                    // With no view, for example after onDestroyView, there is no controller and
                    // the method returns without navigating. The catch logs the
                    // IllegalArgumentException that navigate throws when the current destination
                    // cannot reach that action.
                    if (getView() != null) {
                        controller = Navigation.findNavController(getView());
                    }
                    if (controller == null) {
                        return;
                    }
                    ActionOnlyNavDirections directions =
                            new ActionOnlyNavDirections(R.id.showPairInstructionFragment);
                    controller.navigate(directions);
                } catch (IllegalArgumentException e) {
                    AppLogger.instance.error(e.getMessage());
                }
            }
        } else {
            // MQTT maps are cleared before leaving setup, and mainLaunched is set before
            // startActivity so a repeated call cannot launch twice.
            mqttViewModel.clearMaps();
            mainLaunched = true;
            Intent intent = new Intent(requireActivity(), MainActivity.class);
            intent.putExtra("from_camera_setup", true);
            requireActivity().startActivity(intent);
            requireActivity().finish();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Prefills the binding with the first candidate device, if there is one.
        deviceSelected = false;
        if (!deviceSetupViewModel.devices.isEmpty()) {
            bindingHolder.value.setDevice(deviceSetupViewModel.devices.get(0));
        }

        // The handler is created only once; onDestroyView clears its callbacks but keeps the
        // instance.
        if (handler == null) {
            handler = new Handler();
        }
    }

    /**
     * Loading and error states are ignored. On the first success that carries session info, the
     * observer unregisters itself and replaces accountId with the auth token.
     */
    public Observer<Resource<UserSessionInfo>> userSessionObserver = new Observer<Resource<UserSessionInfo>>() {
        @Override
        public void onChanged(Resource<UserSessionInfo> userSessionInfoResource) {
            if (userSessionInfoResource.status == Status.SUCCESS && userSessionInfoResource.data != null && userSessionInfoResource.data.getUserSessionInfo() != null) {
                accountViewModel.fetchUserSession().removeObserver(userSessionObserver);
                setupViewModel.accountId = userSessionInfoResource.data.getUserSessionInfo().getAuthToken();
            }

        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment is bound as presenter so the layout can call its methods, and the binding
        // is wrapped so it follows the fragment's lifecycle.
        FragmentDeviceRegisterSuccessBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_device_register_success, container, false);
        binding.setPresenter(DeviceRegisterSuccessFragment.this);
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Pending fallbacks are removed so updateDeviceName cannot run once the view is gone,
        // because it reads the binding and getViewLifecycleOwner, which throws without a view.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Each Event is consumed once. Only SET_CITY_TIMEZONE replies matter, and only while
     * retryCount is not -1, so a late reply after success is ignored.
     */
    public Observer<Event<MqttResponse>> mqttResponseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> commandResponseEvent) {
            if (!commandResponseEvent.getHasBeenHandled()) {
                MqttResponse commandResponse = commandResponseEvent.getContentIfNotHandled();
                if (null != commandResponse) {
                    if (retryCount != -1) {
                        if (MqttCommandUtils.extractCommand(commandResponse) == CommandTypes.Commands.SET_CITY_TIMEZONE) {
                            if (commandResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                                retryCount = -1;
                                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0018 : Success");
                                updateDeviceName();
                            } else {
                                retryCount++;
                                retrySetCityTimeZone();
                            }
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view models come from the activity's store, so state such as selectedDevice and
        // deviceData is shared with the other setup screens.
        accountViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(LoginViewModel.class);
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        deviceSetupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);
        bindingHolder.value.setLifecycleOwner(this);
        bindingHolder.value.setFragment(this);
        bindingHolder.value.setViewState(deviceSetupViewModel);
        // Observed with the view lifecycle owner, so the observer is dropped with the view if no
        // successful session arrives first.
        accountViewModel.fetchUserSession().observe(getViewLifecycleOwner(), userSessionObserver);
    }
}
