/*
 * Shows and edits one profile's feeding reminder settings: whether the reminder is on, how long it
 * waits, and a timeout window with start and end times. Every setting lives in PlainPreferences
 * under a key ending in the profile id read from AppPreferences in onActivityCreated, so each
 * profile keeps its own values. onCreate reads the latest entry time and baby name from the
 * arguments. onActivityCreated restores the views and then attaches the listeners. Clicks open a
 * duration popup or a time picker, and each choice is written straight back to preferences;
 * toggling the reminder schedules or cancels the alarm through NorleRaUtils.
 */
package app.feeding3;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.jalbebex.android.app.ui.norlera.util.NorleRaUtils;
import com.jalbebex.android.app.ui.norlera.util.IntSelectionListener;
import com.jalbebex.android.app.ui.norlera.util.Selectable;
import com.jalbebex.care.R;

import app.di.SyncMarker;
import app.navigation.BaseFragment;
import app.securestore.PlainPreferences;
import app.prefs.AppPreferences;
import app.support2.AppContextHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import javax.inject.Inject;

public class FeedingReminderFragment extends BaseFragment implements View.OnClickListener, Selectable, SyncMarker {
    /**
     * Loaded from the application context when the fragment is constructed, so resources are
     * available before the fragment attaches. Entries are indexed in step with
     * durationMinutesOptions.
     */
    public String[] reminderTimeOptions = AppContextHolder.context.getResources().getStringArray(R.array.reminder_time);
    /**
     * Index i here labels reminderTimeOptions[i]; for example, 90 minutes is index 1 and shows
     * reminderTimeOptions[1].
     */
    public final int[] durationMinutesOptions = new int[]{60, 90, 120, 150, 180, 210, 240, 270, 300};
    public static final int DEFAULT_POSITION = 0;

    public SwitchCompat reminderSwitch;
    public SwitchCompat timeoutSwitch;
    public TextView reminderTimeView;
    public TextView timeoutLabel;
    public TextView timeoutToView;
    public TextView timeoutStartView;
    public TextView timeoutEndView;
    public String profileId;
    /**
     * Stays 0 unless the arguments carry latest_entry_time; it is passed to the scheduler as the
     * base for the alarm.
     */
    public long latestEntryTime = 0;
    public String babyName;
    public View disableView;
    public Context context;
    /**
     * Holds at most the one popup built by the latest duration click; any earlier popup is
     * dismissed before it is replaced.
     */
    public PopupWindow durationPopup;

    @Inject
    public PlainPreferences prefs;

    @Inject
    public AppPreferences userSession;

    /**
     * The host activity itself, cast in onAttach.
     */
    public IntSelectionListener callbacks;

    @Override
    public boolean isSelectable() {
        // Returns true only when it has just closed an open duration popup; with no popup showing,
        // nothing changes and the result is false.
        if (durationPopup != null && durationPopup.isShowing()) {
            durationPopup.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.feeding_reminder_setting, container, false);

        if (getActivity() != null) {
            // The title lives in the host activity's toolbar, so it is set only when that view
            // exists.
            TextView toolbarTitle = ((TextView) getActivity().findViewById(R.id.feeding_toolbar_title));
            if (toolbarTitle != null) {
                toolbarTitle.setText(getResources().getString(R.string.feeding_reminder_title));
            }
        }

        return view;
    }


    /**
     * Attached only while the reminder is on, through setTimeoutEnabled. It recolours the timeout
     * texts and stores the flag under this profile's key.
     */
    public CompoundButton.OnCheckedChangeListener timeoutSwitchListener = (buttonView, isChecked) -> {
        updateTimeoutTextColors(isChecked);
        if (isChecked) {
            prefs.putBoolean("feeding_reminder_timeout_flag_" + profileId, true);
        } else {
            prefs.putBoolean("feeding_reminder_timeout_flag_" + profileId, false);
        }
    };

    /**
     * Parses a time written in 24-hour form, then renders it in the device's clock style. For
     * example, "23:00" becomes "11:00" plus the locale's PM marker in 12-hour mode. In 24-hour
     * mode a short value such as "7:5" comes back padded as "07:05". Unparsable input is returned
     * unchanged.
     */
    public final String formatTime(String time24h) {
        try {
            SimpleDateFormat oldFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            if (!DateFormat.is24HourFormat(context)) {
                SimpleDateFormat newFormat = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                return newFormat.format(oldFormat.parse(time24h));
            } else {
                return oldFormat.format(oldFormat.parse(time24h));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time24h;
    }

    /**
     * Disabling detaches the listener before the switch is locked, so later changes to its checked
     * state write nothing. Enabling reattaches the listener so user toggles are saved again.
     */
    public final void setTimeoutEnabled(boolean isEnabled) {
        if (isEnabled) {
            disableView.setVisibility(View.GONE);
            timeoutSwitch.setEnabled(true);
            timeoutSwitch.setOnCheckedChangeListener(timeoutSwitchListener);
        } else {
            disableView.setVisibility(View.VISIBLE);
            timeoutSwitch.setOnCheckedChangeListener(null);
            timeoutSwitch.setEnabled(false);
        }
    }

    /**
     * Enabled: the label takes the primary dark colour and the times are grey. Disabled: all four
     * texts share the divider grey.
     */
    public final void updateTimeoutTextColors(boolean isTimeoutEnabled) {
        if (isTimeoutEnabled) {
            int timeColor = AppContextHolder.context.getResources().getColor(R.color.color_text_gray);
            timeoutLabel.setTextColor(AppContextHolder.context.getResources().getColor(R.color.colorBluePrimaryDark));
            timeoutToView.setTextColor(timeColor);
            timeoutStartView.setTextColor(timeColor);
            timeoutEndView.setTextColor(timeColor);
        } else {
            int timeColor = AppContextHolder.context.getResources().getColor(R.color.color_divider_grey);
            timeoutLabel.setTextColor(timeColor);
            timeoutToView.setTextColor(timeColor);
            timeoutStartView.setTextColor(timeColor);
            timeoutEndView.setTextColor(timeColor);
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to the literal "selected_profile" when no profile is stored, and that value
        // then becomes the key suffix.
        profileId = userSession.sharedPreferences.getString("selected_profile", "selected_profile");
        reminderSwitch = requireView().findViewById(R.id.feeding_reminder_notification);
        timeoutSwitch = requireView().findViewById(R.id.feeding_reminder_timeout_switch);

        // Both switches are restored before any listener is attached, so restoring them neither
        // writes preferences nor reschedules the alarm.
        reminderSwitch.setChecked(prefs.getBoolean("feeding_reminder_enable_flag_" + profileId, true));
        timeoutSwitch.setChecked(prefs.getBoolean("feeding_reminder_timeout_flag_" + profileId, false));

        // Turning the reminder on reschedules with the stored duration (3 hours if none is stored)
        // from latestEntryTime. Turning it off cancels the profile's reminder.
        reminderSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setTimeoutEnabled(isChecked);
            if (isChecked) {
                prefs.putBoolean("feeding_reminder_enable_flag_" + profileId, true);
                long feedingReminderDuration = prefs.preferences.getLong("feeding_reminder_duration_" + profileId, 10800000L);
                NorleRaUtils.scheduleFeedingAlarm(feedingReminderDuration, latestEntryTime, profileId, babyName);
            } else {
                prefs.putBoolean("feeding_reminder_enable_flag_" + profileId, false);
                NorleRaUtils.cancelFeedingReminder(profileId);
            }
        });

        disableView = requireView().findViewById(R.id.reminder_disable_view);
        // Runs after the reminder listener is set, and applies the restored reminder state to the
        // timeout switch and its overlay.
        setTimeoutEnabled(reminderSwitch.isChecked());
        reminderTimeView = (TextView) requireView().findViewById(R.id.feeding_reminder_time);
        timeoutLabel = (TextView) requireView().findViewById(R.id.feeding_reminder_timeout_label);
        timeoutToView = (TextView) requireView().findViewById(R.id.feeding_timeout_to);
        timeoutStartView = (TextView) requireView().findViewById(R.id.feeding_reminder_timeout_start);
        timeoutEndView = (TextView) requireView().findViewById(R.id.feeding_reminder_timeout_end);

        long durationMs = prefs.getLong("feeding_reminder_duration_" + profileId, 10800000L);
        // Milliseconds to minutes: the 10800000 default gives 180, which matches index 4 in
        // durationMinutesOptions.
        int durationMinutes = (int) (durationMs / (60 * 1000));
        int selectedDuration = -1;

        for (int i = 0; i < durationMinutesOptions.length; i++) {
            if (durationMinutesOptions[i] == durationMinutes) {
                selectedDuration = i;
                break;
            }
        }

        // A stored duration that matches no option leaves the text as the layout set it.
        if (selectedDuration != -1) {
            reminderTimeView.setText(reminderTimeOptions[selectedDuration]);
        }

        // Defaults to 23:00 to 06:00 when the profile has no stored window.
        String timeoutStartTime = prefs.getString("feeding_reminder_timeout_start_flag_" + profileId, "23:00");
        timeoutStartView.setText(formatTime(timeoutStartTime));

        String timeoutEndTime = prefs.getString("feeding_reminder_timeout_end_flag_" + profileId, "06:00");
        timeoutEndView.setText(formatTime(timeoutEndTime));

        updateTimeoutTextColors(timeoutSwitch.isChecked());

        requireView().findViewById(R.id.reminder_duration_section).setOnClickListener(this);
        reminderTimeView.setOnClickListener(this);
        timeoutStartView.setOnClickListener(this);
        timeoutEndView.setOnClickListener(this);
        requireView().findViewById(R.id.feeding_reminder_clock_start).setOnClickListener(this);
        requireView().findViewById(R.id.feeding_reminder_clock_end).setOnClickListener(this);
    }


    @Override
    public void onAttach(Context context1) {
        super.onAttach(context1);
        context = context1;
        callbacks = (IntSelectionListener) context1;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feeding_reminder_timeout_start:
            case R.id.feeding_reminder_clock_start:
                // Times can be picked only while both the reminder and the timeout are switched
                // on.
                if (reminderSwitch.isChecked() && timeoutSwitch.isChecked()) {
                    pickTime(timeoutStartView, "feeding_reminder_timeout_start_flag_");
                }
                break;
            case R.id.feeding_reminder_timeout_end:
            case R.id.feeding_reminder_clock_end:
                if (reminderSwitch.isChecked() && timeoutSwitch.isChecked()) {
                    pickTime(timeoutEndView, "feeding_reminder_timeout_end_flag_");
                }
                break;
            case R.id.feeding_reminder_time:
            case R.id.reminder_duration_section:
                // The duration list opens only while the reminder is on; the chosen row is handled
                // by ReminderItemClickListener, which is given this fragment.
                if (reminderSwitch.isChecked()) {
                    LayoutInflater inflater = (LayoutInflater) AppContextHolder.context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    View customView = inflater.inflate(R.layout.reminder_select_layout, null);
                    ListView listView = customView.findViewById(R.id.reminder_listview);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(context,
                            R.layout.reminder_select_text, reminderTimeOptions);
                    listView.setAdapter(dataAdapter);
                    if (durationPopup != null && durationPopup.isShowing()) {
                        durationPopup.dismiss();
                    }
                    durationPopup = new PopupWindow(
                            customView,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    listView.setOnItemClickListener(new ReminderItemClickListener(this));
                    // Shown centred in the window that holds reminderTimeView.
                    durationPopup.showAtLocation(reminderTimeView, Gravity.CENTER, 0, 0);
                }
            default:
                break;
        }
    }

    /**
     * The picker starts at the current time, not the stored one. The result is saved unpadded
     * under timeoutType plus the profile id, so 7:05 is stored as "7:5", then formatted for
     * display.
     */
    public final void pickTime(TextView timeoutView, String timeoutType) {
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(getActivity(), R.style.datepicker, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                String selectedTime = selectedHour + ":" + selectedMinute;
                prefs.putString(timeoutType + profileId, selectedTime);
                timeoutView.setText(formatTime(selectedTime));
            }
        }, hour, minute, DateFormat.is24HourFormat(context));
        mTimePicker.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // latestEntryTime becomes 0 when the key is missing, and babyName stays null.
            latestEntryTime = bundle.getLong("latest_entry_time");
            babyName = bundle.getString("baby_name");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (callbacks != null) {
            // Sends the host the fixed value 8 on every resume.
            callbacks.onMonthSelected(8);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open popup and drops the reference so it is not kept past the
        // fragment.
        if (durationPopup != null && durationPopup.isShowing()) {
            durationPopup.dismiss();
        }
        durationPopup = null;
    }

}
