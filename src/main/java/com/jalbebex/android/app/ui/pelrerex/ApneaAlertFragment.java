/*
 * Shows whether the apnea alert is on and, if so, its daily time window. The settings are read
 * either over MQTT through a parent device or through the sleep device view model. onCreateView
 * builds the binding with the alert switched off. onActivityCreated then fetches three
 * activity-scoped view models and observes the device data with ApneaAlertObserver.
 * applyAlarmConfig, subscribeToCommands and showTimeRange are public, so code outside the class
 * such as those observers can call them, and openRangeSetup moves to the range setup screen.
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import app.navigation.BaseFragment;

import app.pelrerex.ApneaAlertObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import app.databinding.ApneaAlertBinding;

import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

import app.di.SyncMarker;

import app.sleep2.SleepDeviceViewModel;

public class ApneaAlertFragment extends BaseFragment implements SyncMarker {

    /**
     * Must be injected before onActivityCreated, because each ViewModelProvider below is built
     * with it.
     */
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    public SleepDeviceViewModel alarmViewModel;
    public String parentRegistrationId, firmwareVersion, registrationId, macAddress;
    /**
     * Set to true only when a cached config is applied, and cleared on activity creation and
     * before opening the range setup.
     */
    public boolean alarmSet = false;
    public static final int DEFAULT_INDEX = 0;
    public DeviceManagementViewModel cloudViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * subscribeToCommands subscribes to the whole map and reads the response topic under the key
     * "COMMANDS_RESPONSE". The map must be filled before that call, or the get fails on null.
     */
    public HashMap<String, String> mqttTopics;
    /**
     * The topic for outgoing requests is read under the key "COMMANDS".
     */
    public HashMap<String, String> mqttCommands;
    public LifecycleBoundValue<ApneaAlertBinding> bindingHolder;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Makes the layout's toolbar the action bar with an up arrow, and hides MainActivity's top
        // and bottom views while this screen is shown.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(bindingHolder.value.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

            ((MainActivity) requireActivity()).toggleTopView(false);
            ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        }


        // Because these are scoped to the activity, another fragment of the same activity, such as
        // the range setup screen, sees the same instances and so the same pendingAlarmConfig.
        alarmViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SleepDeviceViewModel.class);
        cloudViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(DeviceManagementViewModel.class);
        mqttViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(MqttViewModel.class);

        alarmSet = false;


        // The shared observer class is tagged 1 here, 2 for MQTT command responses and 3 for
        // configs loaded through the view model.
        cloudViewModel.repository.getDeviceDataByRegistrationID("060089").observe(getViewLifecycleOwner(), new ApneaAlertObserver(this, 1));
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The alert shows as off until a config says otherwise. setFragment exposes this fragment
        // to the layout.
        ApneaAlertBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_apnea_alert, container, false);
        binding.setLifecycleOwner(this);
        binding.setFragment(this);
        binding.setAlertEnabled(false);
        bindingHolder = new LifecycleBoundValue<>(this, binding);
        return binding.getRoot();
    }

    @SuppressLint("LogNotTimber")
    public final void applyAlarmConfig() {

        // There are two sources. With a parent device and a non-empty history, the config is read over
        // MQTT, or from the cached copy if one exists. Otherwise it is loaded through the sleep
        // device view model.
        if (parentRegistrationId != null && !alarmViewModel.historyItems.isEmpty()) {

            // This is the copy cached on the view model. When it is null, a get request is
            // published on the COMMANDS topic instead.
            AlarmConfig alarm = alarmViewModel.pendingAlarmConfig;

            if (alarm != null) {

                alarmSet = true;
                bindingHolder.value.setAlertEnabled(alarm.isEnable());
                if (alarm.isEnable()) {
                    showTimeRange(alarm.getHour(), alarm.getMinute(), alarm.getDuration());
                }

            } else {
                mqttViewModel.publish(mqttCommands.get("COMMANDS"), MqttRequest.getApneaAlarm(registrationId, firmwareVersion, macAddress));
            }
        } else {
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008 : " + CommandTypes.Commands.GET_BREATH_PAUSE_ALARAM);
            alarmViewModel.loadAlarmConfig().observe(this.getViewLifecycleOwner(), new ApneaAlertObserver(this, 3));
        }

    }


    public final void subscribeToCommands() {
        //subscribe
        mqttViewModel.subscribe(mqttTopics);
        //listen

        LiveData livedata = mqttViewModel.getMqttResponse(mqttTopics.get("COMMANDS_RESPONSE"));

        // The response LiveData may not exist yet. In that case the method retries after 5 seconds
        // on the calling thread's looper, subscribing again each time, until it appears.
        if (livedata == null) {
            new Handler().postDelayed(() -> subscribeToCommands(), 5 * 1000);
            return;
        }

        livedata.observe(this.getViewLifecycleOwner(), new ApneaAlertObserver(this, 2));
    }

    /**
     * The start is today's date at the given UTC hour and minute, read back in the device time
     * zone: 20:00 UTC on a UTC+2 device shows as 22:00. The third value is split into value/60
     * hours and value%60 minutes, so 90 adds 1 h 30 min.
     */
    public final void showTimeRange(int givenHour, int givenMinute, int durationSeconds) {

        // the alarm start is kept in UTC and shown in the local time zone
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.set(Calendar.HOUR_OF_DAY, givenHour);
        calendar.set(Calendar.MINUTE, givenMinute);
        calendar.set(Calendar.SECOND, 0);

        // Calendar.getInstance(Locale) uses the default time zone, which turns the UTC instant
        // into local clock fields.
        Calendar calendar1 = Calendar.getInstance(Locale.ENGLISH);
        calendar1.setTime(calendar.getTime());
        int startHour = calendar1.get(Calendar.HOUR_OF_DAY);
        int startMinute = calendar1.get(Calendar.MINUTE);
        String startTime = formatTime(startHour, startMinute);

        int hour = durationSeconds / 60;
        int minute = durationSeconds % 60;

        calendar1.add(Calendar.HOUR_OF_DAY, hour);
        calendar1.add(Calendar.MINUTE, minute);
        calendar1.add(Calendar.SECOND, 0);

        int hourEnd = calendar1.get(Calendar.HOUR_OF_DAY);
        int minuteEnd = calendar1.get(Calendar.MINUTE);

        // A span that lands on the same clock time counts as all day. With the value 1440, 24 h
        // are added and the end equals the start; the value 0 gives the same result.
        if (startHour == hourEnd && startMinute == minuteEnd) {
            bindingHolder.value.subtitleText.setText(R.string.all_day);
        } else {
            String endTime = formatTime(hourEnd, minuteEnd);
            bindingHolder.value.subtitleText.setText(startTime + "-" + endTime);

        }
    }

    /**
     * Parses "H:M" as 24-hour time and formats it as 12-hour time with AM/PM. For example, 14 and
     * 5 give "14:5" and then "02:05 PM". If parsing fails, the result is an empty string.
     */
    public final String formatTime(int hour, int minute) {
        try {
            String _24HourTime = hour + ":" + minute;

            SimpleDateFormat _24HourSDF = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
            Date _24HourDt = _24HourSDF.parse(_24HourTime);

            return new SimpleDateFormat("hh:mm aa", Locale.ENGLISH).format(_24HourDt);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Clears alarmSet before navigating, so the flag no longer holds once the range setup may have
     * changed the config.
     */
    public void openRangeSetup() {
        alarmSet = false;
        NavDirections rangeSetupDirections = new ActionOnlyNavDirections(R.id.showApneaRangeSetupFragment);
        Navigation.findNavController(requireView()).navigate(rangeSetupDirections);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            // Without a view there is no NavController to find, so the event is consumed and
            // nothing happens.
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
        // Empties the menu so the toolbar shows no items besides the up arrow.
        menu.clear();
    }
}
