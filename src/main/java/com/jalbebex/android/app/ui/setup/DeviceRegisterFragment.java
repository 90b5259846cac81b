/*
 * Runs the wait screen shown while a newly set-up device registers with the server, and picks
 * either the success screen or a failure screen. Three sources feed that choice: MQTT messages on
 * the client-status and general-server topics, device-list fetches repeated every 15 seconds on
 * retryHandler, and network-change callbacks that queue a status check once the phone has left the
 * device's own access point. The activity-scoped view models hold the shared state:
 * setupViewModel.macAddress and registerViewModel.deviceRegistrationId name the device being
 * waited for, and registerViewModel's flag records that a recent registration was seen.
 * checkRegistrationResult and navigateToSuccess both cancel the two-minute timer started in
 * onViewCreated, and checkRegistrationResult also drops retryHandler, which turns later retry
 * requests into no-ops until a new handler is created.
 */
package com.jalbebex.android.app.ui.setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import androidx.navigation.Navigation;

import app.config.PermissionUtils;
import app.config.SubscriptionState;
import app.config.TimeUtils;

import app.accounts.DeviceManagementViewModel;
import app.core.AppExecutors;
import app.callbacks.PendingAction;
import app.databinding.DeviceRegisterBinding;
import app.databinding.NavActions;
import app.devicesettings.ObserverDispatcher;
import app.navigation2.DeviceRegisterClickListener;
import app.navigation2.DeviceRegisterTimer;
import app.navigation2.NetworkChangeListener;
import app.navigation2.RegisterStatusRunnable;
import app.navigation2.ShowDeviceSetupGuideDirections;
import app.navigation2.WifiSetupViewModel;
import app.support2.LifecycleBoundValue;
import app.support2.NetworkUtils;
import app.support2.TlsSettings;
import app.di.SyncMarker;
import app.ui.adapter.SetupErrorAdapter;
import analytics.EventTracker;
import logging.AppLogger;

import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.android.app.owservices.NetworkStatusReceiver;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Fragment whose lifecycle callbacks start and stop the retry loop, the timeout timer and the
 * network listener, and whose observers react to MQTT and device-list results.
 */
public class DeviceRegisterFragment extends Fragment implements SyncMarker {

    @Inject
    public AppExecutors appExecutors;

    public static final int INITIAL_INDEX = 0;
    /**
     * Both view models come from the activity's ViewModelProvider in onViewCreated, so their state
     * is shared with other setup screens and outlives this fragment's view.
     */
    public WifiSetupViewModel setupViewModel;
    public DeviceManagementViewModel registerViewModel;
    @Inject
    public SubscriptionState setupRouter;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Set to null by checkRegistrationResult and navigateToSuccess once a result path has run;
     * onResume reads null as the signal to restart the device-list retry loop.
     */
    public CountDownTimer timeoutTimer;
    public Handler handler;

    public DeviceRegisterFragment.SetupState setupType;
    /**
     * When null, scheduleDeviceListRetry does nothing, so nulling it in onStop or
     * checkRegistrationResult stops the retry loop.
     */
    public Handler retryHandler;
    /**
     * Created at most once per fragment instance and unregistered only in onDestroy, so it
     * survives view recreation.
     */
    public NetworkStatusReceiver.NetworkStatusListener networkStatusListener = null;
    /**
     * -1 means no device list has been fetched yet; the first successful fetch only records the
     * size as a baseline and checks none of the entries.
     */
    public int initialDeviceCount = -1;
    /**
     * Counts retry runnables that have actually run; once it passes 3, the next
     * scheduleDeviceListRetry call settles the result instead of posting again.
     */
    public int retryCount = 0;
    public MqttViewModel mqttViewModel;

    /**
     * Holds the inflated binding tied to this fragment; the rest of the class reaches views
     * through binding.value.
     */
    public LifecycleBoundValue<DeviceRegisterBinding> binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Relies on onViewCreated having run first and assigned setupViewModel; QR-code setups get
        // a retry handler here even before onResume.
        super.onActivityCreated(savedInstanceState);
        if (setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.QR_CODE && retryHandler == null) {
            retryHandler = new Handler();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        DeviceRegisterBinding registerBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_device_register, container, false);

        // Wraps the binding so it is tied to this fragment's lifecycle instead of being held in a
        // plain field.
        binding = new LifecycleBoundValue<>(this, registerBinding);
        return registerBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (networkStatusListener != null) {
            // Stops NetworkMonitor calling back into a fragment that is being destroyed; the field
            // is then cleared so a later onViewCreated builds a new listener.
            NetworkMonitor.unregisterListener(networkStatusListener);
        }
        networkStatusListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled but not nulled here; onViewCreated replaces it with a new one if
        // the view is created again.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
        }
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Resets the recent-registration flag and forceRefresh on the activity-scoped view model
        // so the next setup attempt does not inherit this one's result.
        registerViewModel.setFlag(false);
        registerViewModel.forceRefresh = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null timer means the first attempt is still waiting, so the first resume after
        // onViewCreated schedules nothing; a null timer means a result path already ran and
        // polling restarts.
        if (timeoutTimer == null) {
            if (retryHandler == null) {
                retryHandler = new Handler();
            }
            scheduleDeviceListRetry();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops pending retries while the screen is not visible; with the handler nulled,
        // scheduleDeviceListRetry returns at once until onResume or handleSetupFailure creates a
        // new one.
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            retryHandler = null;
        }
    }

    /**
     * Watches the MQTT connection status; it is attached in onViewCreated only when a connection
     * attempt was started there.
     */
    public Observer<MqttStatus> mqttStatusObserver = new ObserverDispatcher(this);

    /**
     * Handles presence messages: a device reporting ONLINE under the registration id already
     * stored in setupViewModel.macAddress ends the wait with success.
     */
    public Observer<Event<MqttResponse>> clientStatusObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> event) {

            // Events are single-use; skipping handled ones stops a redelivered value from
            // triggering navigation a second time.
            if (event.getHasBeenHandled()) {
                return;
            }

            MqttResponse mqttResponse = event.getContentIfNotHandled();
            if (mqttResponse != null) {
                AppLogger.DEFAULT
                        .log("Mqtt message received Device regID %s status: %s ", mqttResponse.getRegId(),
                                mqttResponse.getStringResponse());

                String shortMacAddress = "";
                if (!TextUtils.isEmpty(mqttResponse.getRegId())) {
                    // Reduces the registration id to a MAC string only for the log line below.
                    String macAddress = PermissionUtils.getMacAddressFromRegId(mqttResponse.getRegId());
                    if (!TextUtils.isEmpty(macAddress)) {
                        // Keeps the characters from index 6 onward, so only the tail of the
                        // address is logged.
                        shortMacAddress = macAddress.substring(6);
                    }
                }
                Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                        "001-0013 : " + mqttResponse.getStringResponse()
                                + " - " + shortMacAddress);

                // Only ONLINE counts; the id must also equal setupViewModel.macAddress, which is
                // set by the REGISTERED branch of generalServerObserver or by the hybrid
                // device-list match.
                if ("ONLINE".equals(mqttResponse.getStringResponse())) {
                    if (setupViewModel.macAddress != null && setupViewModel.macAddress.equals(mqttResponse.getRegId())) {
                        // Copying the id here lets later device-list checks match the same device
                        // by registration id.
                        registerViewModel.deviceRegistrationId = mqttResponse.getRegId();
                        navigateToSuccess();
                    }
                }
            }
        }
    };

    /**
     * Handles server replies: response code 002041 opens the support screen, and an OK
     * SET_DEVICE_STATUS reply is scanned for a registration outcome.
     */
    public Observer<Event<MqttResponse>> generalServerObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> event) {

            if (event.getHasBeenHandled()) {
                return;
            }

            MqttResponse mqttResponse = event.getContentIfNotHandled();
            if (mqttResponse != null) {
                AppLogger.DEFAULT
                        .log("Mqtt message received : %s", mqttResponse.getPacketV2().getHeaderv2().getCommand());
                String responseCode = mqttResponse.getPacketV2().getHeaderv2().getResponseCode();
                AppLogger.DEFAULT.log("Mqtt response code : %s", responseCode);

                // This code is checked before the command type, so it wins over any status
                // attributes in the same packet.
                if ("002041".equals(responseCode)) {
                    NavActions.navigateTo(R.id.showHbDeviceSupportFragment,
                            Navigation.findNavController(requireActivity(), R.id.container));
                } else if (mqttResponse.getPacketV2().getHeaderv2().getCommand()
                        == CommandTypes.Commands.SET_DEVICE_STATUS && (
                        mqttResponse.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK)) {

                    // Every attribute in the list is checked, so one packet can both record a
                    // registration and report a failure.
                    for (AttributeTypes.DeviceStatusAttribute s : mqttResponse.getPacketV2()
                            .getHeaderv2()
                            .getAttribute()
                            .getDeviceStatusAttributeList()) {

                        if (s.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DEVICE_REGISTRATION_FAILED) {
                            AppLogger.DEFAULT
                                    .log("Device Registration failed: %s",
                                            mqttResponse.getPacketV2().getHeaderv2().getResponseCode());

                            Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                                    "001-0012 : REGISTER Failed");

                            // Setting SETUP_FAILED before the call sends handleSetupFailure into
                            // its failure-screen branch instead of the hybrid retry branch.
                            setupType = DeviceRegisterFragment.SetupState.SETUP_FAILED;
                            handleSetupFailure();
                        } else if (s.getStatus()
                                == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {
                            AppLogger.DEFAULT
                                    .log("Device Registration Success: %s",
                                            mqttResponse.getPacketV2().getHeaderv2().getResponseCode());

                            Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                                    "001-0012 : REGISTERED");
                            // Records which device registered, but does not navigate; success
                            // follows when clientStatusObserver sees that id come ONLINE or a
                            // device-list check finds it available.
                            setupViewModel.macAddress = mqttResponse.getRegId();
                        }
                    }
                }
            }
        }
    };

    /**
     * Compares fetched device lists with the first fetch to find the newly registered device, then
     * navigates to success, polls again, or settles the result when the list is empty.
     */
    public Observer<Resource<List<DeviceList.DeviceData>>> deviceListObserver =
            new Observer<Resource<List<DeviceList.DeviceData>>>() {
                @Override
                public void onChanged(Resource<List<DeviceList.DeviceData>> resource) {
                    if (resource != null) {
                        if (resource.status == Status.SUCCESS) {
                            AppLogger.DEFAULT.log("Device list fetch success ");
                            // Detaches itself after each successful fetch, so each new fetch must
                            // observe the list again to be seen here.
                            registerViewModel.observeDeviceList().removeObserver(deviceListObserver);

                            if (resource.data != null) {
                                List<DeviceList.DeviceData> deviceDataList = resource.data;
                                Log.i("Hybrid", "device list size : : " + initialDeviceCount);
                                // The first fetch only sets the baseline count and does nothing
                                // else, so no success or retry is decided from it.
                                if (initialDeviceCount < 0) {
                                    initialDeviceCount = deviceDataList.size();

                                } else {

                                    if (deviceDataList.size() > 0) {

                                        for (DeviceList.DeviceData deviceData : deviceDataList) {

                                            // In hybrid setups with no known registration id, a
                                            // device is accepted by how recently it registered
                                            // rather than by id.
                                            if (setupType == SetupState.SETUP_HYBRID
                                                    && TextUtils.isEmpty(registerViewModel.deviceRegistrationId)) {

                                                // verify how long ago the device was registered
                                                long diff = -1;
                                                // The timestamp is parsed with a pattern ending in a
                                                // literal Z, such as 2024-01-01T10:00:00Z shape, and
                                                // a parse failure leaves diff at -1 so this device
                                                // is skipped.
                                                String regDate = deviceData.getRegistrationAt();
                                                SimpleDateFormat sdf = new SimpleDateFormat(
                                                        "yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
                                                try {
                                                    long utcTimeStamp = TimeUtils.toUnixSeconds(
                                                            sdf.parse(regDate));
                                                    long currentTimeStamp =
                                                            TimeUtils.toUtcMillis(System.currentTimeMillis())
                                                                    / 1000;
                                                    // toMinutes truncates: a gap of 200 seconds gives 3
                                                    // and is accepted, while 240 seconds gives 4 and is
                                                    // not.
                                                    diff = TimeUnit.SECONDS.toMinutes(currentTimeStamp - utcTimeStamp);

                                                } catch (ParseException ex) {
                                                    Log.i("Hybrid",
                                                            "exception in date format : : " + ex.getMessage());
                                                }

                                                if (diff != -1) {
                                                    if (diff <= 3) {
                                                        // Setting the flag lets checkRegistrationResult
                                                        // report success later even if the device never
                                                        // shows as available.
                                                        registerViewModel.setFlag(true);
                                                        // this device is latest, check the same regId
                                                        Log.i("Hybrid", "reg success diff : : " + diff);
                                                        registerViewModel.deviceRegistrationId =
                                                                deviceData.getRegistrationId();
                                                        setupViewModel.macAddress =
                                                                deviceData.getRegistrationId();
                                                        // Registered but not yet available means the device
                                                        // is polled again rather than reported as failed.
                                                        if (deviceData.isIsAvailable()) {
                                                            navigateToSuccess();
                                                        } else {
                                                            scheduleDeviceListRetry();
                                                        }

                                                        // Stops at the first matching device, so a second
                                                        // recent device in the same list is ignored.
                                                        break;
                                                    }
                                                }

                                            } else if (!TextUtils.isEmpty(registerViewModel.deviceRegistrationId)
                                                    && deviceData.getRegistrationId()
                                                    .equals(registerViewModel.deviceRegistrationId)) {

                                                // check the same registered id again
                                                Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                                                        "001-0015 : " + deviceData.isIsAvailable());
                                                // Once the id is known, availability in the list
                                                // alone decides between success now and another
                                                // poll.
                                                if (deviceData.isIsAvailable()) {
                                                    navigateToSuccess();
                                                } else {
                                                    scheduleDeviceListRetry();
                                                }

                                                break;
                                            }
                                        }

                                        Log.i("Hybrid", "retry count : : " + retryCount);
                                        // Runs after the loop whatever it found, so polling
                                        // carries on until a result path nulls retryHandler or the
                                        // retry count passes 3.
                                        scheduleDeviceListRetry();

                                    } else {
                                        Log.i("Hybrid", "setup type : : " + setupType + " : : "
                                                + TextUtils.isEmpty(registerViewModel.deviceRegistrationId));
                                        // An empty list after the baseline leaves nothing to
                                        // match, so the outcome is settled straight away from the
                                        // flag.
                                        checkRegistrationResult();
                                    }
                                }
                            }

                        } else if (resource.status == Status.ERROR) {
                            Log.i("Hybrid", "Device list fetch failed");
                            // A failed fetch counts as one more attempt; it does not end the wait
                            // by itself.
                            scheduleDeviceListRetry();
                        }
                    }
                }
            };

    /**
     * Static entry point for network changes, called with the fragment and a numeric network
     * state; it queues a registration check once the phone is off the device's access point and
     * has a usable network.
     */
    public static void onNetworkChange(DeviceRegisterFragment fragment, int networkState) {
        AppLogger.DEFAULT.log("onNetworkChange %s", networkState);
        // only react when the phone is no longer connected to the device's own access point
        if (fragment.getView() != null
                && !NetworkUtils.getWifiSsid(fragment.requireActivity().getApplication())
                .startsWith(fragment.setupViewModel.selectedDevice.getSSIDPrefix())
                && (fragment.setupViewModel.selectedDevice.getSSIDPrefix1() == null
                || !NetworkUtils.getWifiSsid(fragment.requireActivity().getApplication())
                .startsWith(fragment.setupViewModel.selectedDevice.getSSIDPrefix1()))) {
            // requireContext throws instead of returning null, so this branch only runs while the
            // fragment is attached.
            Context context = fragment.requireContext();
            boolean networkAvailable = true;
            if (context != null) {
                ConnectivityManager connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    // From Android Q on, the network counts as available only when the active
                    // network has cellular, Wi-Fi or Ethernet transport; no capabilities at all
                    // also means unavailable.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        NetworkCapabilities networkCapabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        if (networkCapabilities == null
                                || !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                && !networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            Log.i("update_statut", "Network is available : FALSE ");
                            networkAvailable = false;
                        }
                    } else {
                        // On older versions the network counts as unavailable unless the active
                        // NetworkInfo reports connected; an exception while reading it leaves it
                        // unavailable.
                        networkAvailable = false;
                        try {
                            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                                Log.i("update_statut", "Network is available : true");
                                networkAvailable = true;
                            }
                        } catch (Exception ex) {
                            Log.i("update_statut", "" + ex.getMessage());
                        }
                        if (!networkAvailable) {
                            Log.i("update_statut", "Network is available : FALSE ");
                        }
                    }
                } else {
                    Log.i("update_statut", "Network is available : FALSE ");
                    networkAvailable = false;
                }
            } else {
                networkAvailable = false;
            }
            if (networkAvailable) {
                // Wi-Fi setups need a state above 0 before checking, while other setup modes
                // accept 0 as well; for example, a state of 0 queues a check for a QR-code setup
                // but not for a Wi-Fi one.
                if (fragment.setupViewModel.selectedDevice.getSetupMode() == Device.SETUP_MODE.WI_FI) {
                    if (networkState > 0) {
                        // The check runs on the single-thread executor, so it is queued behind any
                        // PendingAction already submitted there.
                        fragment.appExecutors.singleThreadExecutor.execute(new RegisterStatusRunnable(fragment));
                    }
                } else if (networkState > -1) {
                    fragment.appExecutors.singleThreadExecutor.execute(new RegisterStatusRunnable(fragment));
                }
            }
        }
    }

    /**
     * Posts one device-list refetch 15 seconds out, or settles the result once more than three
     * retries have run; for example, with retryCount at 4 the call goes straight to
     * checkRegistrationResult, so at most four delayed refetches occur.
     */
    public final void scheduleDeviceListRetry() {

        if (retryHandler == null) {
            return;
        }

        if (retryCount > 3) {
            checkRegistrationResult();
            return;
        }

        retryHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears any other retries still queued, so calls that posted several runnables
                // within one window produce a single refetch.
                retryHandler.removeCallbacksAndMessages(null);
                // A detached fragment skips the fetch, but the attempt is still counted so the
                // retry limit is still reached.
                if (isAdded()) {
                    // The true argument marks this as a retry fetch, unlike the false one
                    // submitted from onViewCreated.
                    appExecutors.singleThreadExecutor.execute(new PendingAction(DeviceRegisterFragment.this, true));
                }
                retryCount++;
            }
        }, 15 * 1000);
    }

    /**
     * Hybrid setups get another polling round; every other state shows the failure screen and
     * wires its buttons.
     */
    public final void handleSetupFailure() {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                "device setup type : :" + setupType);

        // Both callers in this class set SETUP_FAILED first, so they always take the
        // failure-screen branch below.
        if (setupType == SetupState.SETUP_HYBRID) {
            if (retryHandler == null) {
                // A handler is created here because onStop or checkRegistrationResult may have
                // nulled it, and scheduleDeviceListRetry would otherwise do nothing.
                retryHandler = new Handler();
            }
            scheduleDeviceListRetry();

        } else {

            Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                    "001-0016 : Failed");

            // Reports the failed setup for the selected device model to analytics before the
            // failure views are shown.
            EventTracker.getInstance().trackDeviceSetup(
                    setupViewModel.selectedDevice.getDeviceModel(getActivity()), false, null);
            // The failure screen has two steps: a first view with the error list, and a second
            // view, reached by tapping the subtitle, that offers a retry button and help links.
            binding.value.firstStepView.container.setVisibility(View.VISIBLE);
            binding.value.secondStepView.stepLayout.setVisibility(View.GONE);
            List<String> errorList =
                    Arrays.asList(getResources().getStringArray(R.array.setup_errors));
            binding.value.firstStepView.list.setAdapter(
                    new SetupErrorAdapter(requireContext(), android.R.layout.simple_list_item_1,
                            errorList));
            // Inside the lambda, this still refers to the fragment, so the retry listener is given
            // the fragment just like the listeners outside.
            binding.value.firstStepView.subtitle.setOnClickListener((View v) -> {
                binding.value.firstStepView.container.setVisibility(View.GONE);
                binding.value.secondStepView.stepLayout.setVisibility(View.VISIBLE);
                List<String> errorList1 =
                        Arrays.asList(getResources().getStringArray(R.array.setup_errors));
                binding.value.secondStepView.errorListView.setAdapter(
                        new SetupErrorAdapter(requireContext(), android.R.layout.simple_list_item_1,
                                errorList1));
                binding.value.secondStepView.retryButton.setOnClickListener(
                        new DeviceRegisterClickListener(this, 2));
                // Makes links in the help text respond to taps.
                binding.value.secondStepView.helpText.setMovementMethod(LinkMovementMethod.getInstance());
                binding.value.cardView.setVisibility(View.GONE);
            });
            binding.value.firstStepView.action.setOnClickListener(new DeviceRegisterClickListener(this, 1));
            binding.value.firstStepView.setupGuideButton.setOnClickListener((View v) -> {
                // Opens the setup guide, passing true and null as the direction's arguments.
                ShowDeviceSetupGuideDirections navDirection = new ShowDeviceSetupGuideDirections(true, null);
                Navigation.findNavController(requireActivity(), R.id.container)
                        .navigate(navDirection);
            });
            // Hides the waiting card so only the failure views remain visible.
            binding.value.cardView.setVisibility(View.GONE);
            binding.value.firstStepView.footer.setMovementMethod(LinkMovementMethod.getInstance());

        }
    }

    /**
     * Final decision point: stops polling and the timeout timer, then navigates to success if a
     * recent registration was flagged, otherwise shows the failure screen.
     */
    public final void checkRegistrationResult() {
        if (retryHandler != null) {
            retryHandler.removeCallbacksAndMessages(null);
            // Nulling the handler makes further scheduleDeviceListRetry calls no-ops, so the
            // observer cannot restart polling after the decision.
            retryHandler = null;
        }

        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }

        // The flag is set by the hybrid device-list path when a device registered within the last
        // three minutes.
        if (registerViewModel.getFlag() != null && registerViewModel.getFlag().getValue()) {
            navigateToSuccess();

        } else {
            // navigate to failure screen here
            setupType = SetupState.SETUP_FAILED;
            handleSetupFailure();
        }
    }


    /**
     * Several paths can call this, including both MQTT observers and the device-list observer;
     * cancelling the timer first stops the timeout from firing after success.
     */
    public final void navigateToSuccess() {
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        // NavController throws IllegalArgumentException when the action is not reachable from the
        // current destination, as on a second call after the first navigation has already left
        // this screen; that case is only logged.
        try {
            Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                    "001-0016 : Success");
            ActionOnlyNavDirections navDirections =
                    new ActionOnlyNavDirections(R.id.showDeviceRegisterSuccess);
            Navigation.findNavController(requireActivity(), R.id.container)
                    .navigate(navDirections);
        } catch (IllegalArgumentException e) {
            AppLogger.DEFAULT
                    .log("Multiple navigation attempts handled for showDeviceRegisterSuccess. %s",
                            e.getMessage());
        }
    }

    /**
     * Subscribes to the app server topics and attaches this fragment's observers to the
     * CLIENT_STATUS and GENERAL_SERVER_APP responses; it does nothing when no topics are
     * configured.
     */
    public final void subscribeToTopics() {

        // register topics
        if (mqttViewModel.getAppServerTopics() != null
                && mqttViewModel.getAppServerTopics().size() > 0) {
            mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
            if (mqttViewModel.getTopic("CLIENT_STATUS") != null
                    && mqttViewModel.getMqttResponse(
                    mqttViewModel.getTopic("CLIENT_STATUS")) != null) {
                // The observer is bound to the fragment's lifecycle rather than the view's, so it
                // stays attached across view recreation.
                mqttViewModel.getMqttResponse(
                        mqttViewModel.getTopic("CLIENT_STATUS"))
                        .observe(DeviceRegisterFragment.this, clientStatusObserver);
            }
            if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null
                    && mqttViewModel.getMqttResponse(
                    mqttViewModel.getTopic("GENERAL_SERVER_APP")) != null) {
                mqttViewModel.getMqttResponse(
                        mqttViewModel.getTopic("GENERAL_SERVER_APP"))
                        .observe(DeviceRegisterFragment.this, generalServerObserver);
            }
        }
    }

    /**
     * Sets up one registration attempt: network listener, shared view models, binding state, the
     * two-minute timeout, the toolbar, the MQTT connection or subscription, and a first status
     * check.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reuses the listener if it survived a previous view, but registers it with NetworkMonitor
        // again on every view creation.
        if (networkStatusListener == null) {
            networkStatusListener = new NetworkChangeListener(this);
        }
        NetworkMonitor.registerListener(requireContext().getApplicationContext(),
                networkStatusListener);

        // All three view models come from the activity scope, so the selected device and
        // registration ids set on earlier setup screens are visible here.
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(
                MqttViewModel.class);
        registerViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(
                DeviceManagementViewModel.class);
        setupViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(
                WifiSetupViewModel.class);


        binding.value.setFragment(this);
        binding.value.setLifecycleOwner(this);
        // Starts in a loading state with the result content hidden.
        binding.value.setVisible(false);

        binding.value.setEnabled(true);
        binding.value.setLoading(true);
        binding.value.setViewModel(setupViewModel);
        // 2 * 60 * 1000 gives a 120000 ms timeout ticking every 1000 ms; the field is cleared by
        // checkRegistrationResult and navigateToSuccess.
        timeoutTimer = new DeviceRegisterTimer(this, 2 * 60 * 1000, 1000).start();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Navigation-icon taps go to the click listener with code 0, the same listener type used
        // with codes 1 and 2 on the failure screen.
        binding.value.toolbar.setNavigationOnClickListener(new DeviceRegisterClickListener(this, 0));

        // With no MQTT connection, it connects only if the phone has a network and watches the
        // status; with a connection, it subscribes straight away unless already subscribed.
        if (!mqttViewModel.getMqttConnection().isConnected()) {
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                mqttViewModel.connect();
                mqttViewModel.getMqttStatus()
                        .observe(getViewLifecycleOwner(), mqttStatusObserver);
            }
        } else {
            if (!mqttViewModel.isSubscribed(mqttViewModel.getAppServerTopics())) {
                subscribeToTopics();
            }
        }

        // Queues the first status check on the single-thread executor; false separates it from the
        // retry fetches, which pass true.
        appExecutors.singleThreadExecutor.execute(new PendingAction(this, false));
    }

    /**
     * Goes back to device category selection to start setup over.
     */
    public final void navigateToDeviceCategory() {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(),
                "001-0022 : Try again");

        ActionOnlyNavDirections navDirections = new ActionOnlyNavDirections(R.id.showDeviceCategory);
        Navigation.findNavController(requireActivity(), R.id.container)
                .navigate(navDirections);
    }

    /**
     * SETUP_HYBRID makes failures and device-list checks keep polling and accept recently
     * registered devices; SETUP_FAILED sends handleSetupFailure to the failure screen.
     */
    public enum SetupState {
        SETUP_HYBRID, SETUP_FAILED
    }
}
