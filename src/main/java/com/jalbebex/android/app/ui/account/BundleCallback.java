/*
 * Time-set listener for a DND schedule picker. It writes the picked hour and minute into the view
 * model's start or end fields and, if the other end is still at hour 0, refills that end from its
 * displayed text. It then updates, in order, the range-validity flag, the formatted time text and
 * the full-day flag. Every pick rewrites these shared view-model fields.
 */
package com.jalbebex.android.app.ui.account;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.lifecycle.LiveData;

import app.config.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Applies a time picked for the start or the end of a DND schedule to {@link DndViewModel}.
 */
public final class BundleCallback implements TimePickerDialog.OnTimeSetListener {
    public final DndViewModel viewModel;
    public final boolean isStart;
    public final boolean is24Hour;

    /**
     * multiple selects whether this listener edits the start time; id selects the 24-hour or
     * 12-hour pattern used for parsing and formatting.
     */
    public BundleCallback(DndViewModel viewModel, boolean multiple, boolean id) {
        this.viewModel = viewModel;
        this.isStart = multiple;
        this.is24Hour = id;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        DndViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        String.format("%02d", Integer.valueOf(hourOfDay));
        String.format("%02d", Integer.valueOf(minute));
        if (isStart) {
            viewModel.startHour = hourOfDay;
            viewModel.startMinute = minute;
            // Take the end time over from its text when it has not been set yet
            if (viewModel.initialized && viewModel.endHour == 0) {
                // Because hour 0 also means midnight, an end set to 00:xx is re-read from its text
                // as well, but only once initialized is true.
                LiveData<String> endTime = viewModel.endTimeLiveData;
                if (endTime != null && endTime.getValue() != null) {
                    Calendar calendar = TimeUtils.parseClockTime(viewModel.endTimeLiveData.getValue(), is24Hour);
                    viewModel.endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    viewModel.endMinute = calendar.get(Calendar.MINUTE);
                }
            }
        } else {
            viewModel.endHour = hourOfDay;
            viewModel.endMinute = minute;
            // Take the start time over from its text when it has not been set yet
            if (viewModel.initialized && viewModel.startHour == 0) {
                LiveData<String> startTime = viewModel.startTimeLiveData;
                if (startTime != null && startTime.getValue() != null) {
                    Calendar calendar = TimeUtils.parseClockTime(viewModel.startTimeLiveData.getValue(), is24Hour);
                    viewModel.startHour = calendar.get(Calendar.HOUR_OF_DAY);
                    viewModel.startMinute = calendar.get(Calendar.MINUTE);
                }
            }
        }
        // Validity is computed from the numeric fields after both ends are filled and before the
        // text changes, so observers see the new range flag first.
        viewModel.isValidRangeLiveData.setValue(TimeUtils.isTimeAtOrAfter(viewModel.startHour, viewModel.startMinute,
                viewModel.endHour, viewModel.endMinute));
        // Formatting uses Locale.ENGLISH so the AM/PM marker and digits do not depend on the
        // device language. For example, 21:05 becomes 21:05 in 24-hour mode and 09:05 PM
        // otherwise.
        String pattern = is24Hour ? "HH:mm" : "hh:mm aa";
        Locale locale = Locale.ENGLISH;
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        Calendar selectedTime = Calendar.getInstance(locale);
        selectedTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectedTime.set(Calendar.MINUTE, minute);
        // Seconds are zeroed; the Calendar's date stays at today and does not affect the output.
        selectedTime.set(Calendar.SECOND, 0);
        String formattedTime = format.format(selectedTime.getTime());
        if (isStart) {
            viewModel.startTimeLiveData.setValue(formattedTime);
        } else {
            viewModel.endTimeLiveData.setValue(formattedTime);
        }
        // A range of 86400 seconds covers the whole day
        viewModel.setFullDay(TimeUtils.secondsUntilTime(viewModel.startHour, viewModel.startMinute,
                viewModel.endHour, viewModel.endMinute) == 86400L);
    }

}
