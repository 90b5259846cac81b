/*
 * Forwards a checked-state change from a CompoundButton to one of two companion handlers, serving
 * both medication reminder toggles and symptom checkboxes. Each constructor fixes the case index
 * and stores its item and adapter in untyped fields, which onCheckedChanged casts back to the
 * matching types.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.widget.CompoundButton;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;
import com.jalbebex.sdk.smartLiving.thermometer.SymptomsItem;

public final /* synthetic */ class ReminderCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final /* synthetic */ int caseIndex;
    public final Object item;
    public final Object adapter;

    public /* synthetic */ ReminderCheckedListener(MedicationRemainderData medicationRemainderData, RemaindersAdapter remaindersAdapter) {
        this.caseIndex = 0;
        this.item = medicationRemainderData;
        this.adapter = remaindersAdapter;
    }

    public /* synthetic */ ReminderCheckedListener(SymptomsItem symptomsItem, SymptomsItemAdapter symptomsItemAdapter) {
        this.caseIndex = 1;
        this.item = symptomsItem;
        this.adapter = symptomsItemAdapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Index 1 pairs a SymptomsItem with a SymptomsItemAdapter, and index 0 pairs reminder data
        // with a RemaindersAdapter, exactly as the two constructors set them.
        if (this.caseIndex != 0) {
            SymptomsItemAdapter.Companion.onCheckedChanged((SymptomsItem) this.item, (SymptomsItemAdapter) this.adapter, compoundButton, z);
        } else {
            RemaindersAdapter.Companion.onReminderToggled((MedicationRemainderData) this.item, (RemaindersAdapter) this.adapter, compoundButton, z);
        }
    }
}
