/*
 * Edits the water-reminder settings: an interval option and a start/end time window, held in a
 * fragment-scoped view model and saved into the injected reminderConfig. onViewCreated loads the
 * saved interval, stored as seconds in reminderConfig.age, and the times, stored in
 * reminderConfig.bloodGroup for the start and reminderConfig.email for the end. Time pickers and
 * setReminderInterval then change these values, and updateTimeRangeValidity recomputes
 * showReminder after each time change. Saving from the menu turns the times into strings built by
 * TimeUtils.formatHhmm and compares them and the interval with the saved values. Only when
 * something differs does it write them back and send a profile update, whose result a
 * ReminderObserver handles.
 */
package com.jalbebex.android.app.ui.prenatal.tracker;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.config.TimeUtils;
import app.config.DeepLinks;

import com.jalbebex.android.app.ui.common.SnackbarUtils;
import com.jalbebex.android.app.ui.prenatal.PrenatalUtils;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.vo.request.profile.RegisterProfile;

import app.navigation.BaseFragment;

import app.prenatal.ProfileViewModel;
import app.prenatal.MotherProfile;

import java.util.Calendar;

import javax.inject.Inject;

import prenatal.tracker.ReminderObserver;
import prenatal.tracker.WaterReminderSettingsViewModel;

import app.databinding.WaterReminderBinding;

import app.norlera.sleep.ActionClickListener;

import app.di.SyncMarker;

import app.prefs.UserPreferences;

import app.notifications.NotificationScheduler;

public class WaterReminderSettingsFragment extends BaseFragment implements SyncMarker {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Chosen reminder interval in seconds, with -1 for none. It is seeded from the saved profile
     * in onViewCreated and changed by setReminderInterval.
     */
    public int intervalSeconds = -1;
    @Inject
    public ViewModelProvider.Factory viewModelFactory;
    @Inject
    public UserPreferences preferences;
    @Inject
    public MotherProfile reminderConfig;
    @Inject
    public NotificationScheduler userSession;
    public WaterReminderBinding binding;
    public WaterReminderSettingsViewModel viewModel;
    /**
     * Start and end strings computed during a save and then written into reminderConfig.
     */
    public String startTime, endTime;
    public ProfileViewModel profileViewModel;
    /**
     * Kept from onAttach for the 24-hour format checks and the picker dialog, including checks run
     * from picker callbacks.
     */
    public Context context;

    public WaterReminderSettingsFragment() {
    }

    /**
     * Sets showReminder from the two chosen times: titleText holds the start and timeText the end.
     * An empty value on either side forces false, and if either string fails to parse,
     * showReminder keeps its previous value. Otherwise the result is TimeUtils.isTimeAtOrAfter,
     * with the start hour and minute as the first pair and the end as the second.
     */
    public final void updateTimeRangeValidity() {
        if (TextUtils.isEmpty(viewModel.timeText.getValue()) || TextUtils.isEmpty(viewModel.titleText.getValue())) {
            viewModel.showReminder.setValue(false);
            return;
        }

        // These Calendar locals shadow the String fields startTime and endTime for the rest of the
        // method.
        Calendar endTime = TimeUtils.parseClockTime(viewModel.timeText.getValue(), DateFormat.is24HourFormat(context));
        Calendar startTime = TimeUtils.parseClockTime(viewModel.titleText.getValue(), DateFormat.is24HourFormat(context));
        if (startTime != null && endTime != null) {
            viewModel.showReminder.setValue(TimeUtils.isTimeAtOrAfter(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE),
                    endTime.get(Calendar.HOUR_OF_DAY), endTime.get(Calendar.MINUTE)));
        }
    }

    /**
     * Opens a time picker preset to the current clock time, not to the value already chosen. The
     * pick goes into titleText for the start or into timeText for the end.
     */
    public void showTimePicker(final boolean isStartTime) {
        Calendar calendar1 = Calendar.getInstance();
        int hour = calendar1.get(Calendar.HOUR_OF_DAY);
        int minute = calendar1.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), R.style.datepicker, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                // The raw string is not zero-padded, so 9:05 arrives as "9:5" and is handed to
                // formatTime for display.
                String timeSelected = selectedHour + ":" + selectedMinute;
                if (isStartTime) {
                    viewModel.titleText.setValue(viewModel.formatTime(timeSelected));
                } else {
                    viewModel.timeText.setValue(viewModel.formatTime(timeSelected));
                }
                // Revalidated after every pick so that showReminder follows the new window.
                updateTimeRangeValidity();
            }
        }, hour, minute, DateFormat.is24HourFormat(context));
        timePickerDialog.show();
    }

    /**
     * Maps an interval option to seconds: 1 gives 3600, 2 gives 7200, 3 gives 10800, and any other
     * option, such as -1, gives -1. The option itself is stored in weekNumber either way, and that
     * option is what the save step compares.
     */
    public void setReminderInterval(int weekNumber) {
        intervalSeconds = -1;
        switch (weekNumber) {
            case 1:
                intervalSeconds = 60 * 60;
                break;
            case 2:
                intervalSeconds = 2 * 60 * 60;
                break;
            case 3:
                intervalSeconds = 3 * 60 * 60;
                break;
        }
        viewModel.weekNumber.setValue(weekNumber);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_roo_settings_fragment, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.water_reminder_setting, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setFragment(this);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        binding.toolbar.setNavigationOnClickListener(new ActionClickListener(this));
        // The settings view model is scoped to this fragment, while ProfileViewModel comes from
        // the activity's store and is shared with the activity's other fragments. Both are built
        // here, so they exist before onViewCreated reads them.
        viewModel = new ViewModelProvider(WaterReminderSettingsFragment.this, viewModelFactory).get(WaterReminderSettingsViewModel.class);
        profileViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(ProfileViewModel.class);
        binding.setSettings(viewModel);
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Defaults are used when a time is missing, lacks a ':' or fails to parse. The start
            // falls back to DeepLinks.CODE_PREFIX and the end to DeepLinks.DEFAULT_TIME, and a
            // defaulted time never counts as a change.
            startTime = DeepLinks.CODE_PREFIX;
            boolean hasChanged = false;
            if (viewModel.titleText.getValue() != null && viewModel.titleText.getValue().contains(":")) {
                Calendar calendar = TimeUtils.parseClockTime(viewModel.titleText.getValue(), DateFormat.is24HourFormat(requireContext()));
                if (calendar != null) {
                    startTime = TimeUtils.formatHhmm(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    // The comparison against the saved start is case-insensitive.
                    hasChanged = !reminderConfig.bloodGroup.equalsIgnoreCase(startTime);
                }
            }
            endTime = DeepLinks.DEFAULT_TIME;
            if (viewModel.timeText.getValue() != null && viewModel.timeText.getValue().contains(":")) {
                Calendar calendar = TimeUtils.parseClockTime(viewModel.timeText.getValue(), DateFormat.is24HourFormat(requireContext()));
                if (calendar != null) {
                    endTime = TimeUtils.formatHhmm(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                    // Once the start has changed, the end comparison is skipped because the result
                    // is already true.
                    if (!hasChanged) {
                        hasChanged = !reminderConfig.email.equalsIgnoreCase(endTime);
                    }
                }
            }
            // The saved seconds are mapped back to an option so they can be compared with
            // weekNumber. For example, a saved 7200 gives 2, so picking option 2 again counts as
            // unchanged. weekNumber is unboxed here, so it must already be set, which
            // onViewCreated does.
            boolean intervalChanged = intervalToOption(reminderConfig.age) != viewModel.weekNumber.getValue();
            if (intervalChanged || hasChanged) {
                // The injected profile is overwritten before the request goes out. When only the
                // times changed, intervalSeconds still holds the saved value because onViewCreated
                // seeded it.
                reminderConfig.age = intervalSeconds;
                reminderConfig.bloodGroup = startTime;
                reminderConfig.email = endTime;
                PrenatalUtils.showProgressDialog(requireContext(), getString(R.string.save_setting));
                RegisterProfile registerProfile = PrenatalUtils.toRegisterProfile(reminderConfig);
                // The update result is observed on the view lifecycle, so observation stops when
                // the view is destroyed; intervalChanged is passed to the observer.
                profileViewModel.profileRepository.updateUserProfile(registerProfile, reminderConfig.doctorName, mUserProperty.authToken, "IS_MOTHER_PROFILE").observe(getViewLifecycleOwner(), new ReminderObserver(WaterReminderSettingsFragment.this, intervalChanged));
            } else {
                SnackbarUtils.showSnackbar(requireContext(), R.string.no_change_data, 0);
            }
            return true;
        }
        // Any item other than save, such as the home button, goes to the base handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // reminderConfig.age holds the interval in seconds. It is turned into an option for the
        // view and kept as seconds in intervalSeconds, so a save that touches only the times keeps
        // the interval.
        int savedIntervalTime = reminderConfig.age;
        int savedInterval = intervalToOption(savedIntervalTime);
        intervalSeconds = savedIntervalTime;
        viewModel.weekNumber.setValue(savedInterval);
        // True for options 1 to 3 and false for -1.
        viewModel.uploadInProgress.setValue(savedInterval > 0);
        // The time-restriction setting comes from shared preferences and defaults to on when the
        // key has never been written.
        viewModel.showEmptyState.setValue(preferences.sharedPreferences.getBoolean("prefs.user.restrict_time_enabled", true));
        viewModel.titleText.setValue(viewModel.formatTime(reminderConfig.bloodGroup));
        viewModel.timeText.setValue(viewModel.formatTime(reminderConfig.email));
        // Run after both times are loaded so showReminder matches the saved window.
        updateTimeRangeValidity();
    }

    // Any interval other than none, one hour or three hours maps to the two-hour option
    public int intervalToOption(int intervalSeconds) {
        // Options 1, 2, 3 and -1 survive a round trip through setReminderInterval and this method.
        // Any other option, such as 0, becomes -1 seconds and comes back as -1.
        switch (intervalSeconds) {
            case -1:
                return -1;
            case 60 * 60:
                return 1;
            case 3 * 60 * 60:
                return 3;
        }
        return 2;
    }
}
