/*
 * Routes a click on a medication reminder row to one of five static handlers on
 * MedicationReminderAdapter. It passes along the adapter, the reminder data and the row binding
 * captured at construction. The case index chosen when the listener is built decides which field
 * the click edits, so one class covers the start date, end date, start time, end time and reminder
 * time controls.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.view.View;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

import app.databinding.MedicationReminderItemBinding;

public final /* synthetic */ class MedicationReminderClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;
    public final MedicationReminderAdapter adapter;
    public final MedicationRemainderData data;
    public final MedicationReminderItemBinding binding;

    public /* synthetic */ MedicationReminderClickListener(MedicationReminderAdapter medicationReminderAdapter, MedicationRemainderData medicationRemainderData, MedicationReminderItemBinding medicationReminderBinding3, int i) {
        this.caseIndex = i;
        this.adapter = medicationReminderAdapter;
        this.data = medicationRemainderData;
        this.binding = medicationReminderBinding3;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 map to start date, end date, start time and end time in that order, and
        // every other value, including negative ones, falls to the reminder-time handler.
        switch (this.caseIndex) {
            case 0:
                MedicationReminderAdapter.onStartDateClick(this.adapter, this.data, this.binding, view);
                return;
            case 1:
                MedicationReminderAdapter.onEndDateClick(this.adapter, this.data, this.binding, view);
                return;
            case 2:
                MedicationReminderAdapter.onStartTimeClick(this.adapter, this.data, this.binding, view);
                return;
            case 3:
                MedicationReminderAdapter.onEndTimeClick(this.adapter, this.data, this.binding, view);
                return;
            default:
                MedicationReminderAdapter.onReminderTimeClick(this.adapter, this.data, this.binding, view);
                return;
        }
    }
}
