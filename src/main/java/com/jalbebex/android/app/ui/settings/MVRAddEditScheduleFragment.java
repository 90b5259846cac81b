/*
 * Shows a form for adding or editing one MVR schedule of the account's primary device. The screen
 * is in edit mode when the navigation arguments carry a schedule and in add mode when they carry
 * none. onCreateView reads that argument, and onViewCreated uses it to fill the ScheduleViewModel
 * with the schedule's days and times or with defaults, adds the device and its time zone, and then
 * hands the view model to the layout. mqttObserver reacts to MQTT replies: it closes the screen
 * after a successful schedule reply or a quota error, and it reports a timeout on add or update.
 */
package com.jalbebex.android.app.ui.settings;

import app.accounts.DeviceManagementViewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import androidx.navigation.fragment.NavHostFragment;

import app.config.LoadingDialog;
import app.config.TimeUtils;
import app.databinding.MVRAddEditScheduleBinding;
import app.devicesettings.MvrAddEditScheduleFragmentArgs;
import app.devicesettings.ScheduleViewModel;
import app.di.SyncMarker;
import app.support2.LifecycleBoundValue;
import app.camera.observer.MqttCommandUtils;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

public class MVRAddEditScheduleFragment extends Fragment implements SyncMarker {

    public ScheduleViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public Device device;

    @Inject
    public Application application;

    /**
     * Schedule taken from the navigation arguments, where null means add mode. It is set in
     * onCreateView and read in onViewCreated, so it depends on the view being created before
     * onViewCreated runs.
     */
    public MvrSchedule schedule;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public LifecycleBoundValue<MVRAddEditScheduleBinding> binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final MVRAddEditScheduleBinding b =
                DataBindingUtil.inflate(inflater, R.layout.fragment_mvr_add_edit_schedule, container, false);
        b.setLifecycleOwner(this);
        b.setFragment(this);
        binding = new LifecycleBoundValue<>(this, b);
        // The list screen passes the selected schedule here, or null from its add menu item.
        schedule = MvrAddEditScheduleFragmentArgs.fromBundle(getArguments()).getSchedule();

        ((AppCompatActivity) requireActivity()).setSupportActionBar(b.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        b.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The schedule view model is scoped to this fragment, while DeviceManagementViewModel is
        // scoped to the activity so it yields the same primary device that other screens see.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScheduleViewModel.class);
        DeviceManagementViewModel deviceManagementViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        device = deviceManagementViewModel.getPrimaryDevice();

        if (schedule != null) {
            binding.value.toolbar.setTitle(R.string.edit_schedule);
            viewModel.isEditing = true;
            DateFormat.is24HourFormat(requireContext());
            // '#' marks a day that is not part of the schedule
            final char[] defaultValue = {'#', '#', '#', '#', '#', '#', '#'};
            // Each character of the days string must be a digit from 0 to 6 and is written back at
            // its own index. For example, "025" gives ['0','#','2','#','#','5','#']. Any other
            // character indexes outside the array and throws.
            for (char d : schedule.getDays().toCharArray()) {
                defaultValue[Character.getNumericValue(d)] = d;
            }
            viewModel.daySelection = defaultValue;
            // The title text is shown only when TimeUtils.isClockTimeAfterOffset accepts this
            // start time and duration, and is hidden otherwise.
            if (TimeUtils.isClockTimeAfterOffset(schedule.getStart_time(),
                    schedule.getDuration())) {
                binding.value.titleText.setVisibility(View.VISIBLE);
            } else {
                binding.value.titleText.setVisibility(View.GONE);
            }
            viewModel.schedule = schedule;
            viewModel.loadScheduleTimes();
        } else {
            binding.value.toolbar.setTitle(R.string.add_schedule);
            viewModel.isEditing = false;
            viewModel.loadDefaultSchedule();
        }
        // Device and time zone are set after the branch, so they apply in both modes. The view
        // model is bound to the layout last, once its state is fully prepared.
        viewModel.device.setValue(device);
        viewModel.timeZone = TimeUtils.getDeviceTimeZone(device);
        binding.value.setScheduleViewModel(viewModel);
    }

    /**
     * Skips events already marked handled and events whose content comes back null.
     */
    public Observer<Event<MqttResponse>> mqttObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mvrResponse= mqttResponseEvent.getContentIfNotHandled();
                if(mvrResponse!=null) {
                    // The loading dialog is hidden for every non-null reply, before its status is
                    // examined.
                    LoadingDialog.hide();
                    if(mvrResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                        //successfully added/edited a schedule
                        if (mvrResponse.getPacket().getHeader().hasAttribute() &&
                                mvrResponse.getPacket().getHeader().getAttribute().hasMvrSchedule()) {
                            // The observer removes itself before the screen is popped, so later
                            // replies no longer reach this fragment. The reply's device settings
                            // are stored on the device so the list screen can read the new
                            // mvrSchedule value.
                            viewModel.getDevice().getDeviceMqttWrapper().getMqttResponse().removeObserver(mqttObserver);
                            //Update the device settings
                            viewModel.getDevice().setDeviceSettings(mvrResponse.getDeviceSettings());
                            NavHostFragment.findNavController(MVRAddEditScheduleFragment.this).popBackStack();
                        }
                    } else if(mvrResponse.getStatusCodes() == ResponseCodes.StatusCodes.MVR_QUOTA_EXCEEDED) {
                        // On a quota error the user is told, and the screen closes without the
                        // device settings being updated.
                        SnackbarUtils.showSnackbar(requireContext(), R.string.mqtt_mvr_limit_exeeded, - 1);
                        NavHostFragment.findNavController(MVRAddEditScheduleFragment.this).popBackStack();
                    }
                    else if(mvrResponse.getStatusCodes() == ResponseCodes.StatusCodes.TIMEOUT &&
                            (MqttCommandUtils.extractCommand(mvrResponse) == CommandTypes.Commands.ADD_MVR || MqttCommandUtils.extractCommand(mvrResponse) == CommandTypes.Commands.UPDATE_MVR)) {
                        // A timeout is reported only for add or update commands, and the screen
                        // stays open. Other status codes do nothing beyond hiding the dialog.
                        SnackbarUtils.showSnackbar(requireContext(),R.string.request_time_out,-1);
                    }
                }
            }
        }
    };
}
