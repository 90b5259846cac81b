/*
 * Collects a daily start and end time for an alarm and sends it either as an MQTT command or
 * through SleepDeviceViewModel. onActivityCreated binds three activity-scoped view models and
 * registers ApneaRangeSetupObserver instances, each tagged with an integer code. It also sets the
 * action button handler, which turns the two chosen dates into hour, minute and a duration in
 * minutes. The handler skips sending when a cached or saved config already matches.
 * applyAlarmConfig, storeAlarmConfig and showTimeRange bring a stored config back into the shared
 * view model's start and end dates.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.accounts.DeviceManagementViewModel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CloudComfortProtos;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import app.navigation.BaseFragment;

import app.pelrerex.ApneaRangeSetupObserver;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import app.databinding.NotificationSettingsBinding;

import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

import app.di.SyncMarker;

import app.sleep2.SleepDeviceViewModel;

public class ApneaRangeSetupFragment extends BaseFragment implements SyncMarker {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SleepDeviceViewModel alarmViewModel;
    /**
     * Both stay null until set from outside this class; while the binding's enabled flag is false
     * the button refuses to send if either is null.
     */
    public Date startTime = null, endTime = null;
    public DeviceManagementViewModel cloudViewModel;
    public HashMap<String, String> mqttTopics;
    public HashMap<String, String> mqttCommands;
    public MqttViewModel mqttViewModel;
    /**
     * These identifiers are passed unchanged into every MqttRequest built here.
     */
    public String parentRegistrationId, firmwareVersion, registrationId, macAddress;
    /**
     * Compared against the computed range only on the non-MQTT path, to skip resending an
     * unchanged alarm.
     */
    public AlarmConfig savedAlarm;
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreateView, so every later callback that reads bindingHolder.value needs
     * onCreateView to have run first.
     */
    public LifecycleBoundValue<NotificationSettingsBinding> bindingHolder;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(bindingHolder.value.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        }

        alarmViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        cloudViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);

        bindingHolder.value.setViewState(alarmViewModel);
        // When enabled is true the button skips time validation and sends the whole-day defaults.
        bindingHolder.value.setEnabled(false);

        // Observer code 3 receives the device data found for this fixed registration id.
        cloudViewModel.repository.getDeviceDataByRegistrationID("060089").observe(getViewLifecycleOwner(), new ApneaRangeSetupObserver(this, 3));

        bindingHolder.value.actionButton.setOnClickListener(v -> {


            // Defaults describe a whole day, 00:00 lasting 24 × 60 = 1440 minutes, and are sent
            // unchanged when enabled is true.
            int hour = 0, minute = 0, duration = 1440; // duration in minutes
            if (!bindingHolder.value.enabled) {


                if (startTime == null) {
                    Toast.makeText(requireActivity(), getString(R.string.select_start_time), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endTime == null) {
                    Toast.makeText(requireActivity(), getString(R.string.select_end_time), Toast.LENGTH_SHORT).show();
                    return;
                }


                // Both calendars use UTC and drop seconds, so the hour and minute sent are UTC
                // values.
                Calendar calendarStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendarStart.setTime(startTime); // Necessary to get data from Date
                calendarStart.set(Calendar.SECOND, 0);

                Calendar calendarEnd = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendarEnd.setTime(endTime); // Necessary to get data from Date
                calendarEnd.set(Calendar.SECOND, 0);


                // A start after the end is rejected. Equal times push the end a day ahead, so the
                // duration becomes 1440 minutes.
                if (startTime.getTime() > endTime.getTime()) {
                    Toast.makeText(requireActivity(), getString(R.string.select_valid_time), Toast.LENGTH_SHORT).show();
                    return;
                } else if (startTime.getTime() == endTime.getTime()) {
                    calendarEnd.add(Calendar.DAY_OF_MONTH, 1);
                }

                hour = calendarStart.get(Calendar.HOUR_OF_DAY);
                minute = calendarStart.get(Calendar.MINUTE);
                //get duration between both dates in seconds, then convert it to minutes
                duration = (int) ((calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 1000);
                if (duration < 0) {
                    calendarEnd.add(Calendar.HOUR_OF_DAY, 24);
                    duration = (int) ((calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 1000);
                }
                duration = duration / 60;

            }


            // pendingAlarmConfig is filled by storeAlarmConfig. If it is enabled and matches all
            // three values, nothing is sent and the screen closes.
            AlarmConfig cachedAlert = alarmViewModel.pendingAlarmConfig;

            if (cachedAlert != null && cachedAlert.getDuration() == duration && cachedAlert.getHour() == hour && cachedAlert.getMinute() == minute && cachedAlert.isEnable()) {
                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0009 : " + CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM);
                resetAndExit();
                return;
            }


            // LOADING stays set until an observer reports the result, through code 2 on the view
            // model path.
            bindingHolder.value.setStatus(Status.LOADING);
            // Same route test as applyAlarmConfig. A parent registration id plus non-empty history
            // items selects MQTT.
            if (parentRegistrationId != null && !alarmViewModel.historyItems.isEmpty()) {
                mqttViewModel.publish(mqttCommands.get("COMMANDS"), MqttRequest.setApneaAlarm(registrationId, firmwareVersion, macAddress, true, hour, minute, duration));
            } else {

                // An unchanged saved alarm counts as success without a request.
                if (savedAlarm != null && savedAlarm.getHour() == hour && savedAlarm.getMinute() == minute && savedAlarm.getDuration() == duration) {
                    bindingHolder.value.setStatus(Status.SUCCESS);
                    resetAndExit();
                    return;
                }


                Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008 : " + CommandTypes.Commands.SET_BREATH_PAUSE_ALARAM + " 1");
                // This observer is bound to the fragment lifecycle, not the view lifecycle used
                // elsewhere.
                alarmViewModel.configureAlarm(true, hour, minute, duration).observe(this, new ApneaRangeSetupObserver(this, 2));
            }

        });

        // Codes 0 and 1 watch the start and end dates that showTimeRange and resetAndExit post.
        alarmViewModel.historyStartDate.observe(getViewLifecycleOwner(), new ApneaRangeSetupObserver(this, 0));

        alarmViewModel.historyEndDate.observe(getViewLifecycleOwner(), new ApneaRangeSetupObserver(this, 1));


    }

    /**
     * Uses the same route as the button. On the MQTT path a cached config is shown only if it is
     * enabled, and with no cache a get request is published. Otherwise the config is loaded and
     * delivered to observer code 5.
     */
    @SuppressLint("LogNotTimber")
    public final void applyAlarmConfig() {

        if (parentRegistrationId != null && !alarmViewModel.historyItems.isEmpty()) {

            AlarmConfig alarm = alarmViewModel.pendingAlarmConfig;

            if (alarm != null) {

                if (alarm.isEnable()) {
                    showTimeRange(alarm.getHour(), alarm.getMinute(), alarm.getDuration());
                }

            } else {
                mqttViewModel.publish(mqttCommands.get("COMMANDS"), MqttRequest.getApneaAlarm(registrationId, firmwareVersion, macAddress));
            }
        } else {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008 : " + CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM);
            alarmViewModel.loadAlarmConfig().observe(this.getViewLifecycleOwner(), new ApneaRangeSetupObserver(this, 5));
        }

    }

    /**
     * Clears both dates before leaving, because the activity-scoped view model would otherwise
     * carry the old range into the next visit.
     */
    public final void resetAndExit() {
        alarmViewModel.historyStartDate.postValue(null);
        alarmViewModel.historyEndDate.postValue(null);

        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }


    /**
     * Subscribes to all topics, then observes the command response stream with observer code 4.
     */
    public final void subscribeToCommands() {
        //subscribe
        mqttViewModel.subscribe(mqttTopics);
        //listen

        LiveData livedata = mqttViewModel.getMqttResponse(mqttTopics.get("COMMANDS_RESPONSE"));

        // If the stream does not exist yet, this retries after 5 seconds, resubscribing each time,
        // but only while the view still exists.
        if (livedata == null) {
            new Handler().postDelayed(() -> {
                if (getView() != null) {
                    subscribeToCommands();
                }
            }, 5 * 1000);
            return;
        }

        livedata.observe(this.getViewLifecycleOwner(), new ApneaRangeSetupObserver(this, 4));
    }

    /**
     * Copies the four fields of the protobuf config into an AlarmConfig held as
     * pendingAlarmConfig, which the button handler and applyAlarmConfig read.
     */
    public final void storeAlarmConfig(CloudComfortProtos.CCAlaramConfig ccAlaramConfig) {

        AlarmConfig alarmConfig = new AlarmConfig();
        alarmConfig.setDuration(ccAlaramConfig.getDuration());
        alarmConfig.setEnable(ccAlaramConfig.getEnable());
        alarmConfig.setHour(ccAlaramConfig.getHour());
        alarmConfig.setMinute(ccAlaramConfig.getMinute());
        alarmViewModel.pendingAlarmConfig = alarmConfig;
    }


    /**
     * The hour and minute are taken as UTC on today's date. durationSeconds is split as value / 60
     * hours and value % 60 minutes, so 480 gives 8 h 0 min.
     */
    public final void showTimeRange(int givenHour, int givenMinute, int durationSeconds) {

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, givenHour);
        calendar.set(Calendar.MINUTE, givenMinute);
        calendar.set(Calendar.SECOND, 0);

        // The second calendar uses the default time zone, so startHour and startMinute are the
        // local reading of the UTC start.
        Calendar calendar1 = Calendar.getInstance(Locale.ENGLISH);
        calendar1.setTime(calendar.getTime());
        int startHour = calendar1.get(Calendar.HOUR_OF_DAY);
        int startMinute = calendar1.get(Calendar.MINUTE);
        // Posts the start before the end is computed; both posts reach observers codes 0 and 1.
        alarmViewModel.historyStartDate.postValue(new Date(calendar.getTime().getTime()));

        int hour = durationSeconds / 60;
        int minute = durationSeconds % 60;

        // The end is the local start plus the duration. Adding hours and minutes can roll past
        // midnight into the next day.
        calendar1.add(Calendar.HOUR_OF_DAY, hour);
        calendar1.add(Calendar.MINUTE, minute);
        calendar1.add(Calendar.SECOND, 0);
        alarmViewModel.historyEndDate.postValue(new Date(calendar1.getTime().getTime()));

        int hourEnd = calendar1.get(Calendar.HOUR_OF_DAY);
        int minuteEnd = calendar1.get(Calendar.MINUTE);

        // a range that ends where it starts covers the whole day
        if (startHour == hourEnd && startMinute == minuteEnd) {
            // Example: 00:00 with 1440 ends at 00:00 the next day. Both dates are cleared and
            // enabled is set, matching the button's whole-day defaults.
            alarmViewModel.historyStartDate.postValue(null);
            alarmViewModel.historyEndDate.postValue(null);
            bindingHolder.value.setEnabled(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        NotificationSettingsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apnea_range_setup, container, false);
        // Lets data-bound LiveData in the layout follow this fragment's lifecycle.
        binding.setLifecycleOwner(this);
        // LifecycleBoundValue ties the binding to this fragment's lifecycle.
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // With no view there is no NavController to find, so the home press is consumed
            // without navigating.
            if (getView() == null) {
                return true;
            }
            NavController navCon = Navigation.findNavController(getView());
            navCon.navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Removes every menu item, leaving only the up arrow set in onActivityCreated.
        menu.clear();
    }
}
