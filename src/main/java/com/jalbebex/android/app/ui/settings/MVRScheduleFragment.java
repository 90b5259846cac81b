/*
 * Shows the primary device's MVR schedules, read as JSON from its "mvrSchedule" device setting, in
 * a list, or shows an empty-state header when there are none or the JSON cannot be parsed.
 * onViewCreated gets the view models, records the device time zone and does the first load.
 * loadSchedules parses the JSON, moves each start time and day set from UTC into the device zone
 * through toDeviceTime when the device has a time zone id, and gives the result to a
 * ScheduleAdapter. mqttObserver reloads the list after a successful response that carries an MVR
 * schedule, and shows a snackbar when a delete fails. Tapping a schedule or the add menu item
 * opens the add/edit screen.
 */
package com.jalbebex.android.app.ui.settings;

import app.accounts.DeviceManagementViewModel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.config.CrashKeyReporter;
import app.config.TimeUtils;
import app.databinding.AccountTitleBinding;
import app.devicesettings.ObserverDispatcher;
import app.devicesettings.ScheduleCallback;
import app.devicesettings.ScheduleViewModel;
import app.devicesettings.ShowMvrAddEditScheduleFragmentDirections;
import app.di.SyncMarker;
import com.google.gson.annotations.SerializedName;
import app.support2.DeviceSettingsUtils;
import app.support2.LifecycleBoundValue;
import adapter.ScheduleAdapter;
import app.camera.observer.MqttCommandUtils;
import com.jalbebex.android.app.ui.account.AccountInfo;
import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;
import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttResponse;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.ResponseCodes;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

import prenatal.tracker.FragmentClickHandler;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import logging.AppLogger;

/**
 * Shows a list of schedules available.
 */

public class MVRScheduleFragment extends Fragment implements SyncMarker, ScheduleCallback, AccountInfo {

    /**
     * Scoped to this fragment in onViewCreated; it is also passed to each ScheduleAdapter and read
     * by mqttObserver.
     */
    public ScheduleViewModel viewModel;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    @Inject
    public Application application;

    /**
     * Primary device taken from the activity-scoped DeviceManagementViewModel; loadSchedules reads
     * its time zone id, and mqttObserver reloads from its settings.
     */
    public Device device;

    @Inject
    public CrashKeyReporter appPreferences;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Holds the inflated binding for this fragment; showEmptyView and loadSchedules reach the list
     * and header through binding.value, so they need onCreateView to have run first.
     */
    public LifecycleBoundValue<AccountTitleBinding> binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final AccountTitleBinding b =
                DataBindingUtil.inflate(inflater, R.layout.fragment_mvr_schedule, container, false);
        b.setLifecycleOwner(this);
        binding = new LifecycleBoundValue<>(this, b);
        binding.value.setTitleText(getString(R.string.mvr_empty_screem_desc));
        binding.value.setSubtitle(getString(R.string.mvr_empty_screem_title));
        binding.value.setUser(this);

        NavHostFragment.findNavController(this);

        ((AppCompatActivity) requireActivity()).setSupportActionBar(b.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        b.toolbar.setNavigationOnClickListener(new FragmentClickHandler(this));
        // Without this flag the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, so the add item would not appear.
        setHasOptionsMenu(true);
        return b.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ScheduleViewModel.class);
        // Scoped to the activity rather than this fragment, so the primary device comes from the
        // instance shared with other screens.
        DeviceManagementViewModel deviceManagementViewModel =  new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        device = deviceManagementViewModel.getPrimaryDevice();
        viewModel.device.setValue(device);
        viewModel.timeZone = TimeUtils.getDeviceTimeZone(device);
        // Must be set before loadSchedules below, because toDeviceTime reads deviceTimeZone and
        // skips conversion when it is null.
        this.deviceTimeZone = TimeUtils.getDeviceTimeZone(device);
        String value = DeviceSettingsUtils.getDeviceSettingValue(device, "mvrSchedule");
        // An absent or empty setting counts as having no schedules.
        if(!TextUtils.isEmpty(value)) {
            loadSchedules(value);
        } else {
            showEmptyView(true);
        }

        viewModel.getDevice().getDeviceMqttWrapper().getMqttStatus().observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
    }

    /**
     * Parses the setting JSON, whose array sits under the "schedule" key, and swaps the list
     * adapter; a malformed string shows the empty view and is recorded to Crashlytics instead of
     * being thrown.
     */
    public final void loadSchedules(String value) {
        try {
            final MvrScheduleResponse mvrScheduleResponse = new Gson().fromJson(value, MvrScheduleResponse.class);
            // A zero-length array counts as empty.
            if(mvrScheduleResponse.getSchedules().length==0) {
                showEmptyView(true);
            } else {
                showEmptyView(false);
                // Times are converted only when the device reports a time zone id; otherwise the
                // stored values are shown as they are.
                if(!TextUtils.isEmpty(device.getDeviceData().getTimeZoneId())){
                    scheduleAdapter = new ScheduleAdapter(requireActivity(),
                            Arrays.asList(toDeviceTime(mvrScheduleResponse.getSchedules())), viewModel,this);
                }else {
                    scheduleAdapter = new ScheduleAdapter(requireActivity(), Arrays.asList(mvrScheduleResponse.getSchedules()), viewModel,this);
                }

                binding.value.list.setAdapter(scheduleAdapter);
            }

        } catch (JsonSyntaxException e) {
            showEmptyView(true);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    /**
     * Rebuilt on every non-empty load, so each reload replaces the previous adapter.
     */
    public ScheduleAdapter scheduleAdapter;

    /**
     * true hides the list and shows the header (empty state); false does the reverse, so exactly
     * one of the two is visible.
     */
    public void showEmptyView(boolean show) {
        if (!show) {
            binding.value.list.setVisibility(View.VISIBLE);
            binding.value.header.getRoot().setVisibility(View.GONE);
        } else {
            binding.value.list.setVisibility(View.GONE);
            binding.value.header.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScheduleSelected(MvrSchedule schedule) {
        NavController controller = NavHostFragment.findNavController(MVRScheduleFragment.this);
        // Passes the tapped schedule to the add/edit screen; the add menu item passes null
        // instead.
        controller.navigate(new ShowMvrAddEditScheduleFragmentDirections(schedule, null));
    }

    /**
     * Consumes each MQTT response event at most once, checked through getHasBeenHandled, so an
     * event delivered again does not reload the list or show the snackbar a second time.
     */
    public Observer<Event<MqttResponse>> mqttObserver = new Observer<Event<MqttResponse>>() {
        @Override
        public void onChanged(Event<MqttResponse> mqttResponseEvent) {
            if (!mqttResponseEvent.getHasBeenHandled()) {
                MqttResponse mvrResponse= mqttResponseEvent.getContentIfNotHandled();
                if(mvrResponse!=null) {
                    if(mvrResponse.getStatusCodes() == ResponseCodes.StatusCodes.OK) {
                        //Updating the list view
                        if (mvrResponse.getPacket().getHeader().hasAttribute() &&
                                mvrResponse.getPacket().getHeader().getAttribute().hasMvrSchedule()) {
                            //Update the device settings
                            viewModel.getDevice().setDeviceSettings(mvrResponse.getDeviceSettings());
                            // Reloads from the device field's settings, so the list reflects the
                            // settings just stored only when that field refers to the same device
                            // the view model holds.
                            loadSchedules(DeviceSettingsUtils.getDeviceSettingValue(device, "mvrSchedule"));
                        }
                        // A successful delete is only logged here; the list refreshes through the
                        // schedule attribute check above.
                        if(MqttCommandUtils.extractCommand(mvrResponse).equals(CommandTypes.Commands.DELETE_MVR)) {
                            AppLogger.logger.log("delete mvr success", new Object[0]);
                        }
                    }
                    else {
                        // Only a failed DELETE_MVR gives feedback to the user; other failing
                        // commands are ignored here.
                        if(MqttCommandUtils.extractCommand(mvrResponse).equals(CommandTypes.Commands.DELETE_MVR)) {
                            AppLogger.logger.log("delete mvr failed", new Object[0]);
                            SnackbarUtils.showSnackbar(requireContext(), R.string.something_went_wrong, -1);
                        }
                    }
                }
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.mvr_add, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.add_mvr){
            //show add mvr
            NavController controller = NavHostFragment.findNavController(MVRScheduleFragment.this);
            // A null schedule opens the add/edit screen with nothing to edit, which is how a new
            // schedule is started.
            controller.navigate(new ShowMvrAddEditScheduleFragmentDirections(null, null));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(R.id.add_mvr).setVisible(true);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Device time zone from TimeUtils, set in onViewCreated; null leaves every schedule
     * unconverted in toDeviceTime.
     */
    public DateTimeZone deviceTimeZone;

    /**
     * Gson target for the "mvrSchedule" setting; schedules is null when the JSON lacks the
     * "schedule" key.
     */
    public static class MvrScheduleResponse {

        @SerializedName("schedule")
        private MvrSchedule[] schedules;

        public MvrSchedule[] getSchedules() {
            return schedules;
        }
    }

    /**
     * Rewrites each schedule in place, changing its start time and day string from UTC to the
     * device zone, and returns the same array. Entries that are null, or whose time is not
     * numeric, are left unchanged.
     */
    public final MvrSchedule[] toDeviceTime(MvrSchedule[] schedule) {
        for(int i=0; i<schedule.length; i++) {
            DateTimeZone device = deviceTimeZone;
            MvrSchedule deviceSchedule = null;
            MvrSchedule utcTime = schedule[i];
            if(device!= null && utcTime!=null) {
                AppLogger.logger.log("toDeviceTime.. received schedule:"+ utcTime.getStart_time() + ".." + utcTime.getDays(), new Object[0]);
                try {
                    final String time = utcTime.getStart_time();
                    // start_time is read as HHmm: the first two characters are the hour and the
                    // rest the minutes, so "2330" gives hh=23 and mm=30.
                    int hh = Integer.parseInt(time.substring(0, 2));
                    int mm = Integer.parseInt(time.substring(2));
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hh);
                    calendar.set(Calendar.MINUTE, mm);
                    calendar.set(Calendar.SECOND, 0);
                    // The hour and minute are meant as UTC; the zone is applied before getTime, so
                    // the fields set above are computed against it.
                    calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
                    Date utcTimeValue = calendar.getTime();
                    DateTime dt = new DateTime(utcTimeValue, DateTimeZone.UTC);
                    DateTime convertedDateTime = dt.toDateTime(device);
                    AppLogger.logger.log("joda...utc time:"+ dt.toString() + " device:" + convertedDateTime.toString());
                    int convertedHour = convertedDateTime.getHourOfDay();
                    int convertedMins = convertedDateTime.getMinuteOfHour();
                    String newTime = TimeUtils.formatHhmm(convertedHour, convertedMins);
                    // Joda numbers days 1 (Monday) to 7 (Sunday); comparing the UTC and device
                    // days shows whether the zone shift crossed midnight.
                    int utcDay = dt.getDayOfWeek();
                    int devicesDay = convertedDateTime.getDayOfWeek();

                    String deviceDays;
                    if(devicesDay == utcDay) {
                        //just convert the time
                        deviceDays = utcTime.getDays();
                    } else if(devicesDay != utcDay % 7 + 1) {
                        //shift the days back by 1
                        deviceDays = TimeUtils.shiftDaysBack(utcTime.getDays());
                    } else {
                        //shift the days forward by 1
                        deviceDays = TimeUtils.shiftDaysForward(utcTime.getDays());
                    }
                    // The input object is changed, so the caller's array from MvrScheduleResponse
                    // now holds device-zone values.
                    utcTime.setStart_time(newTime);
                    utcTime.setDays(deviceDays);
                    deviceSchedule = utcTime;
                    AppLogger.logger.log("toDeviceTime... converted schedule:"+ deviceSchedule.getStart_time() + ".." + deviceSchedule.getDays());
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
            if(deviceSchedule!=null) {
                schedule[i] = deviceSchedule;
            }
        }

        return schedule;
    }

}
