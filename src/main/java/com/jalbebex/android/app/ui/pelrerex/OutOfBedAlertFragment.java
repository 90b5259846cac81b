/*
 * Lets the user turn an out-of-bed alarm on or off and pick its time window, then saves it. The
 * save takes one of two routes. If parentRegId is set and the view model's historyItems is
 * non-empty, it publishes MQTT commands on the topic maps. Otherwise it sends a SetSleepConfigTask
 * through the view model's SleepDeviceManager and watches a LiveData result. The window is held as
 * historyStartDate and historyEndDate on the shared SleepDeviceViewModel, which setAlarmWindow
 * fills from a loaded config. finishAfterSave clears both before leaving the screen.
 */
package com.jalbebex.android.app.ui.pelrerex;

import app.accounts.DeviceManagementViewModel;
import app.databinding.DeviceToggleBinding;
import app.midenix.BranchingObserver;
import app.device.SleepDeviceRepository;
import app.device.VoidResultCallback;
import app.device.tasks.BinatoneDevice;
import app.device.tasks.SetSleepConfigTask;
import app.device.tasks.SleepDeviceManager;
import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.navigation2.SwitchRunnable;
import app.sleep2.SleepDeviceViewModel;
import app.pelrerex.OutOfBedAlertObserver;
import app.support2.LifecycleBoundValue;
import app.support2.TlsSettings;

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
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.jalbebex.android.app.ui.dashboard.MainActivity;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.Status;
import com.jalbebex.sdk.mqtt.MqttRequest;
import com.jalbebex.sdk.mqtt.MqttViewModel;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.CommandTypes;
import com.peltenix.server.transport.protobuf.legacy.protowrapper.IotPacket;
import com.pelrerex.sdk.binatone.domain.AlarmConfig;

import device.BaseConnection;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import protocol.DataListener2;
import ye.RealTimeDataType;

/**
 * Screen for setting the out-of-bed alarm. A change is sent over MQTT when the device has a parent (parentRegId) and
 * historyItems is non-empty. Otherwise it goes straight to the device through SleepDeviceManager.
 */
public class OutOfBedAlertFragment extends BaseFragment implements SyncMarker {

    /**
     * Default hour, minute and duration for a save, kept when the alarm is switched off so a
     * disable request sends zeros.
     */
    public static final int INITIAL_STATE = 0;

    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    /**
     * Taken from the activity-scoped provider, so its alarmConfig, historyItems and history dates
     * are shared with other screens of the same activity.
     */
    public SleepDeviceViewModel alarmViewModel;
    public MqttViewModel mqttViewModel;
    /**
     * Compared field by field on the direct-to-device path; when it matches the new settings,
     * nothing is sent and the screen closes.
     */
    public AlarmConfig savedAlarmConfig;
    /**
     * Wraps the binding with this fragment as owner; every access goes through binding.value.
     */
    public LifecycleBoundValue<DeviceToggleBinding> binding;

    /**
     * Looked up by the keys "COMMANDS_RESPONSE" (subscribe) and "COMMANDS" (publish); both maps
     * must be filled before the MQTT path runs.
     */
    public HashMap<String, String> subscribeTopics;
    public HashMap<String, String> publishTopics;

    /**
     * Chosen window ends; both stay null until picked and are checked on save when the alarm is on
     * but not in its enabled state.
     */
    public Date startTime = null;
    public Date endTime = null;
    public DeviceManagementViewModel deviceViewModel;


    /**
     * Non-null, together with non-empty historyItems, selects the MQTT route in both the save
     * handler and loadAlarmConfig.
     */
    public String parentRegId;

    public String firmwareVersion;

    public String registrationId;
    public String macAddress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu is called and can clear the menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        DeviceToggleBinding deviceToggleBinding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_out_of_bed_alert, container, false);
        // Lets LiveData-bound expressions in the layout refresh while the view lives.
        deviceToggleBinding.setLifecycleOwner(this);

        this.binding = new LifecycleBoundValue<>(this, deviceToggleBinding);
        return deviceToggleBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The toolbar becomes the action bar so the home button reaches onOptionsItemSelected; the
        // MainActivity casts assume this fragment is hosted there.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).setSupportActionBar(binding.value.toolbar);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

            ((MainActivity) requireActivity()).toggleTopView(false);
            ((MainActivity) requireActivity()).toggleFlavourBottomView(false);
        }

        alarmViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(SleepDeviceViewModel.class);

        deviceViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(DeviceManagementViewModel.class);
        mqttViewModel =
                new ViewModelProvider(requireActivity(), viewModelFactory)
                        .get(MqttViewModel.class);

        // Starts switched off and disabled until an observer or setAlarmWindow updates the state.
        binding.value.setIsOn(false);
        binding.value.setIsEnabled(false);
        binding.value.setDeviceViewModel(alarmViewModel);

        // Observes device data for a fixed registration ID; the observer is built with selector 2.
        deviceViewModel.repository
                .getDeviceDataByRegistrationID("060089")
                .observe(getViewLifecycleOwner(), new OutOfBedAlertObserver(this, 2));

        binding.value.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three cases follow: switch off sends a disable with zeros; switch on without the
                // enabled flag sends the picked window; both on send a 24-hour window starting at
                // 00:00.
                boolean isEnable = true;
                int hour = INITIAL_STATE;
                int minute = INITIAL_STATE;
                int durationInMinutes = INITIAL_STATE;

                if (!binding.value.mIsOn) {
                    isEnable = false;

                    // Clearing the window now means a later reload does not show stale times.
                    alarmViewModel.historyStartDate.postValue(null);
                    alarmViewModel.historyEndDate.postValue(null);
                } else if (!binding.value.mIsEnabled) {
                    if (startTime == null) {
                        Toast.makeText(requireActivity(), getString(R.string.select_start_time), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (endTime == null) {
                        Toast.makeText(requireActivity(), getString(R.string.select_end_time), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Seconds are zeroed so the duration comes out in whole minutes.
                    Calendar tempStartTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    tempStartTime.setTime(startTime);
                    tempStartTime.set(Calendar.SECOND, 0);

                    Calendar tempEndTime = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    tempEndTime.setTime(endTime);
                    tempEndTime.set(Calendar.SECOND, 0);

                    // A start after the end is rejected before any duration is computed.
                    if (startTime.getTime() > endTime.getTime()) {
                        Toast.makeText(requireActivity(), getString(R.string.select_valid_time), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Equal times mean a full day. For example, 22:00 to 22:00 moves the end a day
                    // later, giving 86400 seconds, which is 1440 minutes.
                    if (startTime.getTime() == endTime.getTime()) {
                        tempEndTime.add(Calendar.DAY_OF_MONTH, 1);
                    }

                    hour = tempStartTime.get(Calendar.HOUR_OF_DAY);
                    minute = tempStartTime.get(Calendar.MINUTE);

                    // Example: start 22:00 and end 06:00 on the next day gives 28800 seconds,
                    // which is 480 minutes, with hour 22 and minute 0 read in UTC.
                    int tempDurationInSeconds = (int) ((tempEndTime.getTimeInMillis() - tempStartTime.getTimeInMillis()) / 1000);

                    // A negative gap means the end lies before the start, so 24 hours are added
                    // before the duration is computed again.
                    if (tempDurationInSeconds < 0) {
                        tempEndTime.add(Calendar.HOUR_OF_DAY, 24);
                        tempDurationInSeconds = (int) ((tempEndTime.getTimeInMillis() - tempStartTime.getTimeInMillis()) / 1000);
                    }

                    durationInMinutes = tempDurationInSeconds / 60;
                } else {
                    // Hour and minute keep INITIAL_STATE, so this sends start 00:00 with a
                    // duration of 1440 minutes.
                    durationInMinutes = 24 * 60;
                }

                final boolean isAlarmEnabled = isEnable;

                AlarmConfig tempAlarmConfig = alarmViewModel.alarmConfig;

                // If the cached config already matches every field, nothing is sent and the screen
                // closes without a toast.
                if (tempAlarmConfig != null && tempAlarmConfig.getDuration() == durationInMinutes
                        && tempAlarmConfig.getHour() == hour
                        && tempAlarmConfig.getMinute() == minute
                        && tempAlarmConfig.isEnable() == isAlarmEnabled) {
                    Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0009" + " : " + CommandTypes.Commands.SET_OUT_OF_BED_ALARAM);
                    finishAfterSave(isAlarmEnabled, false);
                } else {

                    // The loading state stays shown until a response observer or finishAfterSave
                    // moves on.
                    binding.value.setStatus(Status.LOADING);

                    // On the MQTT route the reply is not observed here; it arrives on the response
                    // topic that subscribeToResponse watches.
                    if (parentRegId != null && !alarmViewModel.historyItems.isEmpty()) {
                        IotPacket.Packet message = MqttRequest.setOutOfBedAlarm(registrationId, firmwareVersion, macAddress, isAlarmEnabled, hour, minute, durationInMinutes);
                        mqttViewModel.publish(publishTopics.get("COMMANDS"), message);
                    } else {

                        // Checked only on the direct route, against savedAlarmConfig rather than
                        // the view model's alarmConfig.
                        if (savedAlarmConfig != null && savedAlarmConfig.isEnable() == isAlarmEnabled &&
                                savedAlarmConfig.getHour() == hour && savedAlarmConfig.getMinute() == minute &&
                                savedAlarmConfig.getDuration() == durationInMinutes) {
                            binding.value.setStatus(Status.SUCCESS);
                            finishAfterSave(isAlarmEnabled, false);
                            return;
                        }

                        Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008" + " : " + CommandTypes.Commands.SET_OUT_OF_BED_ALARAM);

                        // Registers a response listener and sends the alarm settings to the device.
                        SleepDeviceRepository deviceRepository = alarmViewModel.sdkHolder;
                        // Filled by VoidResultCallback when the device answers; BranchingObserver
                        // receives isAlarmEnabled to choose the follow-up.
                        MutableLiveData alarmResult = new MutableLiveData<>();
                        SleepDeviceManager sleepDeviceManager = deviceRepository.manager;
                        VoidResultCallback resultCallback = new VoidResultCallback(deviceRepository, alarmResult);
                        HashMap<Short, DataListener2> listeners = sleepDeviceManager.callbacks;
                        short requestType = RealTimeDataType.SET_ALARM;
                        // A listener already registered for SET_ALARM blocks both registering and
                        // sending, yet alarmResult is still observed below.
                        if (!listeners.containsKey(requestType)) {
                            sleepDeviceManager.callbacks.put(requestType, resultCallback);
                            BinatoneDevice device = sleepDeviceManager.device;
                            // The task goes to the shared BaseConnection executor with 3000 as its
                            // last argument, and only when the device accepts this request type.
                            if (device.canSend(requestType)) {
                                BaseConnection.executor.execute(new SetSleepConfigTask(device, isAlarmEnabled, hour, minute, durationInMinutes, 3000));
                            }
                        }
                        alarmResult.observe(getViewLifecycleOwner(),
                                new BranchingObserver(OutOfBedAlertFragment.this, isAlarmEnabled));
                    }
                }
            }
        });

        //noinspection ConstantConditions
        alarmViewModel.historyStartDate
                .observe(
                        getViewLifecycleOwner(),
                        new OutOfBedAlertObserver(this, 0));

        //noinspection ConstantConditions
        alarmViewModel.historyEndDate
                .observe(
                        getViewLifecycleOwner(),
                        new OutOfBedAlertObserver(this, 1));
    }

    /**
     * Removes any items the activity or other fragments added, leaving only the home button.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.clear();
    }

    /**
     * Home navigates up; a missing view still reports the click as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (getView() == null) return true;
            NavController navController = Navigation.findNavController(getView());
            navController.navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the shared window so the next visit starts empty, shows a toast only when asked, and
     * the text depends on whether the alarm was enabled.
     */
    public final void finishAfterSave(boolean isAlarmEnabled, boolean showToast) {

        //noinspection ConstantConditions
        alarmViewModel.historyStartDate.postValue(null);
        //noinspection ConstantConditions
        alarmViewModel.historyEndDate.postValue(null);

        if (showToast) {
            if (isAlarmEnabled) {
                Toast.makeText(requireContext(),
                        getString(R.string.set_out_of_bed_alarm_success),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(requireContext(),
                        getString(R.string.disable_out_of_bed_alarm), Toast.LENGTH_SHORT).show();
            }
        }
        // Leaves through the activity's back handling instead of the NavController.
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    /**
     * Subscribes to every topic in subscribeTopics, then watches the command-response stream.
     */
    public final void subscribeToResponse() {

        mqttViewModel.subscribe(subscribeTopics);

        // Null means the response stream is not ready yet.
        LiveData mqttResponse = mqttViewModel.getMqttResponse(subscribeTopics.get("COMMANDS_RESPONSE"));
        if (mqttResponse != null) {
            mqttResponse.observe(getViewLifecycleOwner(), new OutOfBedAlertObserver(this, 3));
        } else {
            // Retries later: after 5000 ms a SwitchRunnable runs on the looper of the calling
            // thread.
            new Handler().postDelayed(new SwitchRunnable(this), 5000);
        }
    }

    /**
     * Turns a stored hour, minute and duration (UTC start, minutes) into the two shared dates. The
     * start is today's date at hour:minute UTC.
     */
    public final void setAlarmWindow(int hour, int minute, int duration) {

        Calendar tempStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        tempStartDate.set(Calendar.HOUR_OF_DAY, hour);
        tempStartDate.set(Calendar.MINUTE, minute);
        tempStartDate.set(Calendar.SECOND, 0);

        // Read in the default time zone, so startHour and startMinute are local clock values.
        Calendar tempObj = Calendar.getInstance(Locale.ENGLISH);
        tempObj.setTime(tempStartDate.getTime());
        int startHour = tempObj.get(Calendar.HOUR_OF_DAY);
        int startMinute = tempObj.get(Calendar.MINUTE);

        alarmViewModel.historyStartDate.postValue(new Date(tempStartDate.getTime().getTime()));

        // Example: 480 minutes splits into 8 hours and 0 minutes, so 22:00 moves to 06:00 the next
        // day.
        int hours = duration / 60;
        int minutes = duration % 60;

        tempObj.add(Calendar.HOUR_OF_DAY, hours);
        tempObj.add(Calendar.MINUTE, minutes);
        tempObj.add(Calendar.SECOND, 0);

        alarmViewModel.historyEndDate.postValue(new Date((tempObj.getTime()).getTime()));

        int endHour = tempObj.get(Calendar.HOUR_OF_DAY);
        int endMinute = tempObj.get(Calendar.MINUTE);

        // A duration that is a whole multiple of a day, such as 1440, ends at the start time. The
        // window is then cleared, and only the switch is set on.
        if (startHour == endHour && startMinute == endMinute) {
            alarmViewModel.historyStartDate.postValue(null);
            alarmViewModel.historyEndDate.postValue(null);
            binding.value.setIsOn(true);
        }
    }


    @SuppressLint("LogNotTimber")
    public final void loadAlarmConfig() {
        // On the MQTT route a cached config is shown right away; without one, a get request is
        // published and the reply comes back on the response topic.
        if (parentRegId != null && !alarmViewModel.historyItems.isEmpty()) {
            AlarmConfig alarmConfig = alarmViewModel.alarmConfig;
            if (alarmConfig != null) {
                // The window is rebuilt only for an enabled config, and a disabled one just sets
                // the switch off.
                binding.value.setIsOn(alarmConfig.isEnable());
                if (alarmConfig.isEnable()) {
                    setAlarmWindow(alarmConfig.getHour(), alarmConfig.getMinute(), alarmConfig.getDuration());
                }
            } else {
                IotPacket.Packet message = MqttRequest.getOutOfBedAlarm(registrationId, firmwareVersion, macAddress);
                mqttViewModel.publish(publishTopics.get("COMMANDS"), message);
            }
        } else {
            // On the direct route the config is fetched from the device, and the result goes to
            // the observer with selector 4.
            Log.i(TlsSettings.ConnectionMode.COMFORT_CLOUD_DELUXE.toString(), "005-0008" + " : " + CommandTypes.Commands.GET_OUT_OF_BED_ALARAM);

            //noinspection ConstantConditions
            alarmViewModel.fetchAlarmConfig().observe(getViewLifecycleOwner(),
                    new OutOfBedAlertObserver(this,4));
        }
    }
}
