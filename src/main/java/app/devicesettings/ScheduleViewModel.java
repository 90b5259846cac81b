/*
 * Holds the editable state of a schedule form: start and end times, selected weekdays, an all-day
 * flag and display text. loadDefaultSchedule, or loadScheduleTimes once schedule is set, fills the
 * times and LiveData from a start string and a duration through TimeUtils. showTimePicker then
 * opens a picker preset from those fields when isEditing is true. toggleDay edits daySelection and
 * restyles the tapped view in one step.
 */
package app.devicesettings;

import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.TimeUtils;

import com.jalbebex.android.app.ui.settings.MvrSchedule;
import com.jalbebex.android.app.ui.wellness.thermometer.adapter.MedicationTimeSetListener;
import com.jalbebex.care.R;
import com.jalbebex.sdk.model.device.Device;

import java.util.Calendar;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;

public class ScheduleViewModel extends ViewModel {

    /**
     * Used as the context for the system 24-hour setting when formatting the labels.
     */
    public Application application;
    // One slot per weekday; '#' marks a day that is not selected.
    public char[] daySelection;
    public MvrSchedule schedule;
    public DateTimeZone timeZone;

    public MutableLiveData<Device> device = new MutableLiveData<>();

    /**
     * -1 marks a time not yet loaded; showTimePicker falls back to the current clock while either
     * part of the wanted time is -1.
     */
    public int startHour = -1;
    public int endHour = -1;
    public int startMinute = -1;
    public int endMinute = -1;

    public MutableLiveData<String> startTimeText = new MutableLiveData<>();
    public MutableLiveData<String> durationText = new MutableLiveData<>();
    /**
     * Set from TimeUtils.isTimeAtOrAfter, comparing start with end, each time the times are
     * loaded.
     */
    public MutableLiveData<Boolean> timeSetFlag = new MutableLiveData<>();
    public MutableLiveData<Boolean> allDayFlag = new MutableLiveData<>();

    /**
     * Start time as produced by TimeUtils.formatHhmm from startHour and startMinute.
     */
    public String timeText;
    /**
     * When false, showTimePicker opens at the current time even if times were loaded.
     */
    public boolean isEditing;


    @Inject
    public ScheduleViewModel(Application application) {
        super();
        this.application = application;
        // All seven days start unselected.
        daySelection = new char[]{'#', '#', '#', '#', '#', '#', '#'};
    }

    public Device getDevice() {
        return device.getValue();
    }

    public void setAllDay(boolean allDay) {
        allDayFlag.setValue(allDay);
    }

    /**
     * index must be 0 to 6, and v must be a TextView for the colour change; the first tap stores
     * day in the slot and a second tap restores '#'.
     */
    public void toggleDay(View v, int index, char day) {
        if (daySelection[index] == '#') {
            daySelection[index] = day;
            v.setSelected(true);
            ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.white));
        } else {
            daySelection[index] = '#';
            v.setSelected(false);
            ((TextView) v).setTextColor(v.getContext().getResources().getColor(R.color.black_6));
        }
    }

    public void showTimePicker(Context context, boolean isStartTime) {
        int mHour;
        int mMinute;
        // Start and end are checked separately, so with a loaded start and an unset end only the
        // start picker is preset.
        if ((isEditing && startHour != -1 && startMinute != -1) && (isStartTime)) {
            mHour = startHour;
            mMinute = startMinute;
        } else if (isEditing && endHour != -1 && endMinute != -1 && !isStartTime) {
            mHour = endHour;
            mMinute = endMinute;
        } else {
            final Calendar c = Calendar.getInstance();
            mHour = c.get(Calendar.HOUR_OF_DAY);
            mMinute = c.get(Calendar.MINUTE);
        }

        TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                R.style.datepicker, new MedicationTimeSetListener(this, context, isStartTime),
                mHour, mMinute,
                DateFormat.is24HourFormat(context));
        timePickerDialog.show();
    }

    public void loadDefaultSchedule() {
        boolean is24hres = DateFormat.is24HourFormat(application);
        startTimeText.setValue(TimeUtils.formatClockString("0900", is24hres));
        durationText.setValue(TimeUtils.formatClockWithOffset("0900", 480L, is24hres));
        startHour = TimeUtils.getClockField("0900", Calendar.HOUR_OF_DAY);
        startMinute = TimeUtils.getClockField("0900", Calendar.MINUTE);

        timeText = TimeUtils.formatHhmm(startHour, startMinute);

        // The end is formatted in 24-hour form and its colons are removed before getClockField
        // reads hour and minute from it, matching the colon-free start string "0900".
        String endTime = TimeUtils.formatClockWithOffset("0900", 480L, true).replace(":", "");

        endHour = TimeUtils.getClockField(endTime, Calendar.HOUR_OF_DAY);
        endMinute = TimeUtils.getClockField(endTime, Calendar.MINUTE);

        timeSetFlag.setValue(TimeUtils.isTimeAtOrAfter(startHour, startMinute, endHour, endMinute));

        long duration = TimeUtils.secondsUntilTime(startHour, startMinute, endHour, endMinute);
        // All-day is set only when the value returned by secondsUntilTime equals 24 * 60 = 1440.
        setAllDay(duration == 24 * 60);
    }

    /**
     * schedule must be set before this runs; its start_time and duration drive every field, in the
     * same steps as loadDefaultSchedule.
     */
    public final void loadScheduleTimes() {
        boolean is24hres = DateFormat.is24HourFormat(application);

        startTimeText.setValue(TimeUtils.formatClockString(schedule.getStart_time(), is24hres));
        durationText.setValue(TimeUtils.formatClockWithOffset(schedule.getStart_time(),
                schedule.getDuration(), is24hres));

        startHour = TimeUtils.getClockField(schedule.getStart_time(), Calendar.HOUR_OF_DAY);
        startMinute = TimeUtils.getClockField(schedule.getStart_time(), Calendar.MINUTE);

        timeText = TimeUtils.formatHhmm(startHour, startMinute);

        String endTime = TimeUtils.formatClockWithOffset(schedule.getStart_time(),
                schedule.getDuration(), true).replace(":", "");

        endHour = TimeUtils.getClockField(endTime, Calendar.HOUR_OF_DAY);
        endMinute = TimeUtils.getClockField(endTime, Calendar.MINUTE);

        timeSetFlag.setValue(TimeUtils.isTimeAtOrAfter(startHour, startMinute, endHour, endMinute));

        // Here all-day comes from the stored duration directly: 1440 sets it and any other value
        // clears it.
        setAllDay(schedule.getDuration() == 60 * 24);
    }

}
