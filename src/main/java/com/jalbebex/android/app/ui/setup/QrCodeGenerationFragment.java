/*
 * Runs the QR code step of device setup and watches MQTT messages to learn when the device has
 * registered and come online. onStart requests a temporary token for the user's plan, with results
 * handled by TempTokenObserver. onViewCreated connects MQTT or subscribes to the app server
 * topics, which attaches two message observers. commandObserver stores the reported registration
 * id in the shared WifiSetupViewModel.macAddress when a device reports REGISTERED.
 * responseObserver navigates to the success screen only for an ONLINE status whose registration id
 * equals that stored value, so REGISTERED must arrive before ONLINE. A registration failure
 * switches the layout to an error section with help actions.
 */
package com.jalbebex.android.app.ui.setup;

import app.accounts.DeviceManagementViewModel;

import android.os.Bundle;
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import app.config.SubscriptionState;

import com.jalbebex.care.R;
import com.jalbebex.android.app.owservices.NetworkMonitor;
import com.jalbebex.sdk.model.repository.BootStrapRepository;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.jalbebex.sdk.mqtt.MqttStatus;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.AttributeTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import app.ui.adapter.SetupErrorAdapter;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import app.navigation2.WifiSetupViewModel;
import app.navigation2.QrCodeClickListener;
import app.navigation2.QrNavigationClickListener;
import app.navigation2.SetupErrorsClickListener;
import app.navigation2.TempTokenObserver;

import app.databinding.QrCodeGenerationBinding;

import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

import app.di.SyncMarker;

import logging.AppLogger;

public class QrCodeGenerationFragment extends Fragment implements SyncMarker
{

    /**
     * Used for all three view models, each scoped to the activity, so their state is shared with
     * other fragments hosted by the same activity.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Holds macAddress, written by commandObserver and compared by responseObserver, and provides
     * the repository used in onStart.
     */
    public WifiSetupViewModel viewModel;

    /**
     * Bound to the layout; set true in onStart before the token request.
     */
    public MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /**
     * Reset to false when the view is created and set to true by showRegistrationFailed.
     */
    public MutableLiveData<Boolean> errorState = new MutableLiveData<>();

    @Inject public BootStrapRepository bootStrapRepository;

    @Inject public SubscriptionState userSession;

    /**
     * Created in onCreateView; onViewCreated and showRegistrationFailed read its value, so both
     * must run after view creation.
     */
    public LifecycleBoundValue<QrCodeGenerationBinding> bindingHolder;
    public MqttViewModel mqttViewModel;
    /**
     * Receives the registration id when the device reports ONLINE, before navigation to the
     * success screen.
     */
    public DeviceManagementViewModel registrationViewModel;

    public static final int DEFAULT_VALUE = 0;



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Must be assigned here because onStart, which runs after view creation, reads its
        // repository.
        viewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(WifiSetupViewModel.class);
        bindingHolder.value.setFragment(this);
        // Setting the lifecycle owner lets the layout react to changes of the LiveData passed in
        // below.
        bindingHolder.value.setLifecycleOwner(this);
        bindingHolder.value.setVisible(true);
        bindingHolder.value.setLoading(loadingState);
        bindingHolder.value.setError(errorState);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(bindingHolder.value.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        mqttViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(MqttViewModel.class);

        registrationViewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(DeviceManagementViewModel.class);
        viewModel = new ViewModelProvider(requireActivity(),
                viewModelFactory).get(WifiSetupViewModel.class);

        // Toolbar back uses listener code 1; the failure section's action button uses code 0 of
        // the same class.
        bindingHolder.value.toolbar.setNavigationOnClickListener(new QrCodeClickListener(this, 1));
        errorState.setValue(false);

        // Four cases. If disconnected with a network, it connects and waits for CONNECTED. If
        // disconnected without a network, nothing happens. If connected but not subscribed, it
        // subscribes now. If connected and already subscribed, no message observers are attached
        // by this method.
        if (!mqttViewModel.getMqttConnection().isConnected()) {
            if (NetworkMonitor.isNetworkConnected(requireContext())) {
                mqttViewModel.connect();
                // Tied to the view lifecycle, so the observer is dropped when the view is
                // destroyed even if CONNECTED never arrives.
                mqttViewModel.getMqttStatus().observe(getViewLifecycleOwner(), mqttStatusObserver);
            }
        } else if (!mqttViewModel.isSubscribed(mqttViewModel.getAppServerTopics())) {
            subscribeToDeviceTopics();
        }

    }





    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        QrCodeGenerationBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_qr_code_generation, container, false);
        // The binding is wrapped together with this fragment as owner, and the wrapper is the only
        // stored reference to it.
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    /**
     * Logs the step tag and moves on to the device register screen.
     */
    public void onNextClicked() {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0006 : Next Button");
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showDeviceRegisterFragment);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
    }

    @Override
    public void onStart() {
        super.onStart();
        loadingState.setValue(true);
        // The token is requested for the session's plan name each time the fragment starts; the
        // observer follows the view lifecycle.
        viewModel.deviceRepository.getTempToken(userSession.planName).observe(getViewLifecycleOwner(), new TempTokenObserver(this));
    }

    public final void subscribeToDeviceTopics() {
        // An observer is attached only when both the topic and its response LiveData exist. These
        // observers use the fragment lifecycle, not the view lifecycle.
        mqttViewModel.subscribe(mqttViewModel.getAppServerTopics());
        if (mqttViewModel.getTopic("CLIENT_STATUS") != null && mqttViewModel.getMqttResponse(mqttViewModel.getTopic("CLIENT_STATUS")) != null) {
            mqttViewModel.getMqttResponse(mqttViewModel.getTopic("CLIENT_STATUS")).observe(this, responseObserver);
        }
        if (mqttViewModel.getTopic("GENERAL_SERVER_APP") != null && mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")) != null) {
            mqttViewModel.getMqttResponse(mqttViewModel.getTopic("GENERAL_SERVER_APP")).observe(this, commandObserver);
        }
    }

    /**
     * On the first CONNECTED status it removes itself and subscribes, so one connect leads to one
     * subscription. Other statuses are ignored.
     */
    public Observer<MqttStatus> mqttStatusObserver = new Observer<MqttStatus>() {
        @Override
        public void onChanged(MqttStatus mqttStatus) {
            if (mqttStatus == MqttStatus.CONNECTED) {
                mqttViewModel.getMqttStatus().removeObserver(mqttStatusObserver);
                subscribeToDeviceTopics();
            }
        }
    };

    public Observer<Event<MqttResponse>> responseObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            // Each Event is consumed once: already handled events are skipped, and
            // getContentIfNotHandled marks the event handled.
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    AppLogger.logger.log("Mqtt message received Device regID %s status: %s ", mqttResponse.getRegId(), mqttResponse.getStringResponse());
                    Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0013 : " + mqttResponse.getStringResponse());
                    // For example, if REGISTERED with regId X has set macAddress to X, then ONLINE
                    // with regId X navigates to success. ONLINE with any other id, or before any
                    // REGISTERED, is ignored. The literal comes first, so a null status string
                    // cannot throw.
                    if ("ONLINE".equals(mqttResponse.getStringResponse()) && viewModel.macAddress != null && viewModel.macAddress.equals(mqttResponse.getRegId())) {
                        registrationViewModel.deviceRegistrationId = mqttResponse.getRegId();
                        // Setup Success
                        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0016 : Success");
                        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showDeviceRegisterSuccess);
                        Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
                    }
                }
            }
        }
    };



    public Observer<Event<MqttResponse>> commandObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mqttResponse = mqttResponseEvent.getContentIfNotHandled();
                if (mqttResponse != null) {
                    AppLogger.logger.log("Mqtt message received : %s", mqttResponse.getPacketV2().getHeaderv2().getCommand());
                    // Only a SET_DEVICE_STATUS command with an OK code is examined; all other
                    // commands are logged and dropped.
                    if (mqttResponse.getPacketV2().getHeaderv2().getCommand() == CommandTypes.Commands.SET_DEVICE_STATUS && mqttResponse.getPacketV2().getHeaderv2().getCode() == ResponseCodes.StatusCodes.OK) {
                        // Every attribute in the list is processed in order, so one message can
                        // both report failure and set macAddress.
                        for (AttributeTypes.DeviceStatusAttribute deviceStatusAttribute : mqttResponse.getPacketV2().getHeaderv2().getAttribute().getDeviceStatusAttributeList()) {
                            if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.DEVICE_REGISTRATION_FAILED) {
                                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0012 : REGISTER Failed");
                                showRegistrationFailed(QrCodeGenerationFragment.this);
                            } else if (deviceStatusAttribute.getStatus() == AttributeTypes.DeviceStatusAttribute.Status.REGISTERED) {
                                AppLogger.logger.log("Device Registration Success: %s", mqttResponse.getPacketV2().getHeaderv2().getResponseCode());
                                Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0012 : REGISTERED");
                                // This stored id is what responseObserver later requires to match
                                // before declaring success.
                                viewModel.macAddress = mqttResponse.getRegId();
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * Static, taking the fragment explicitly. It sets the error flag, shows the error section and
     * hides the QR layout and card. It fills the error list from the setup_errors string array,
     * wires the section's buttons, and makes footer links clickable.
     */
    public static void showRegistrationFailed(QrCodeGenerationFragment qrCodeGenerationFragment) {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0016 : Failed");
        qrCodeGenerationFragment.errorState.setValue(true);
        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.container.setVisibility(View.VISIBLE);
        qrCodeGenerationFragment.bindingHolder.value.qrCodeLayout.container.setVisibility(View.GONE);

        List<String> errorList = Arrays.asList(qrCodeGenerationFragment.getResources().getStringArray(
            R.array.setup_errors));
        SetupErrorAdapter deviceSetupErrorAdapter = new SetupErrorAdapter(qrCodeGenerationFragment.requireContext(), android.R.layout.simple_list_item_1, errorList);
        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.list.setAdapter(deviceSetupErrorAdapter);

        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.subtitle.setOnClickListener(new SetupErrorsClickListener(qrCodeGenerationFragment));

        // Listener code 0, unlike the toolbar's code 1 set in onViewCreated.
        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.action.setOnClickListener(new QrCodeClickListener(qrCodeGenerationFragment, 0));

        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.setupGuideButton.setOnClickListener(new QrNavigationClickListener(qrCodeGenerationFragment));
        qrCodeGenerationFragment.bindingHolder.value.cardContainer.setVisibility(View.GONE);
        qrCodeGenerationFragment.bindingHolder.value.qrCodeSection.footer.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Logs the step tag and restarts setup at the device category screen.
     */
    public final void onTryAgainClicked() {
        Log.i(TlsSettings.ConnectionMode.SETUP.toString(), "001-0022 : Try again");
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.showDeviceCategory);
        Navigation.findNavController(requireActivity(), R.id.container).navigate(directions);
    }
}
