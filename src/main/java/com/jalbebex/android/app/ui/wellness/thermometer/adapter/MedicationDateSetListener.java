/*
 * Forwards a date picked in a DatePickerDialog to one of two static handlers on
 * MedicationReminderAdapter. It passes along the reminder data, its item binding and the adapter,
 * so the handler can update the matching row. A single class serves both the start-date and
 * end-date pickers, and the case index fixed at construction selects which one.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import app.databinding.MedicationReminderItemBinding;

public final /* synthetic */ class MedicationDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final /* synthetic */ int caseIndex;
    public final MedicationRemainderData data;
    public final MedicationReminderItemBinding binding;
    public final MedicationReminderAdapter adapter;

    public /* synthetic */ MedicationDateSetListener(MedicationRemainderData medicationRemainderData, MedicationReminderItemBinding medicationReminderBinding3, MedicationReminderAdapter medicationReminderAdapter, int i) {
        this.caseIndex = i;
        this.data = medicationRemainderData;
        this.binding = medicationReminderBinding3;
        this.adapter = medicationReminderAdapter;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // Index 0 goes to the start-date handler, and any other value, not only 1, goes to the
        // end-date handler.
        if (this.caseIndex != 0) {
            MedicationReminderAdapter.onEndDateSet(this.data, this.binding, this.adapter, datePicker, year, month, dayOfMonth);
        } else {
            MedicationReminderAdapter.onStartDateSet(this.data, this.binding, this.adapter, datePicker, year, month, dayOfMonth);
        }
    }
}
