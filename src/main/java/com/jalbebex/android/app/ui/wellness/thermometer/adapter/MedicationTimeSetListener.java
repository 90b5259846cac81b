/*
 * Receives a time from a TimePickerDialog and either forwards it to one of three
 * MedicationReminderAdapter handlers or writes it into a ScheduleViewModel. The two constructors
 * fill the shared target and holder fields with different types, and the case index tells
 * onTimeSet how to cast them back. The view-model constructor always sets index 3. In that
 * schedule case, the picked time updates the start or end fields and the shown text, and then the
 * all-day flag is recomputed from both ends.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import app.config.TimeUtils;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import app.devicesettings.ScheduleViewModel;

import app.databinding.MedicationReminderItemBinding;

public final /* synthetic */ class MedicationTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final /* synthetic */ int caseIndex;
    /**
     * Holds the reminder data or the ScheduleViewModel, depending on which constructor ran.
     */
    public final Object target;
    /**
     * Holds the row binding, or the Context whose 24-hour setting picks the clock format.
     */
    public final Object holder;
    public final boolean isStart;

    public /* synthetic */ MedicationTimeSetListener(ScheduleViewModel scheduleViewModel, Context context, boolean z) {
        this.caseIndex = 3;
        this.target = scheduleViewModel;
        this.holder = context;
        this.isStart = z;
    }

    /**
     * Only indices 0 to 2 suit these field types, because any other index takes the schedule path,
     * whose casts expect a ScheduleViewModel and a Context.
     */
    public /* synthetic */ MedicationTimeSetListener(boolean z, MedicationRemainderData medicationRemainderData, MedicationReminderItemBinding medicationReminderBinding3, int i) {
        this.caseIndex = i;
        this.isStart = z;
        this.target = medicationRemainderData;
        this.holder = medicationReminderBinding3;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        switch (this.caseIndex) {
            case 0:
                MedicationReminderAdapter.onStartTimeSet(this.isStart, (MedicationRemainderData) this.target, (MedicationReminderItemBinding) this.holder, view, hourOfDay, minute);
                return;
            case 1:
                MedicationReminderAdapter.onEndTimeSet(this.isStart, (MedicationRemainderData) this.target, (MedicationReminderItemBinding) this.holder, view, hourOfDay, minute);
                return;
            case 2:
                MedicationReminderAdapter.onReminderTimeSet(this.isStart, (MedicationRemainderData) this.target, (MedicationReminderItemBinding) this.holder, view, hourOfDay, minute);
                return;
            default: {
                ScheduleViewModel viewModel = (ScheduleViewModel) this.target;
                Context context = (Context) this.holder;
                boolean isStart = this.isStart;
                String formatted = TimeUtils.formatClock(hourOfDay, minute, DateFormat.is24HourFormat(context));
                // Both branches show the locale-formatted string, but only the start branch also
                // stores the hh:mm text in timeText.
                if (isStart) {
                    viewModel.startHour = hourOfDay;
                    viewModel.startMinute = minute;
                    viewModel.timeText = TimeUtils.formatHhmm(hourOfDay, minute);
                    viewModel.startTimeText.setValue(formatted);
                } else {
                    viewModel.endHour = hourOfDay;
                    viewModel.endMinute = minute;
                    viewModel.durationText.setValue(formatted);
                }
                // A span of 86400 seconds covers the whole day
                viewModel.setAllDay(TimeUtils.secondsUntilTime(viewModel.startHour, viewModel.startMinute, viewModel.endHour, viewModel.endMinute) == 86400L);
                return;
            }
        }
    }
}
