/*
 * Sends a click on a reminder list row to RemaindersAdapter's companion, together with the adapter
 * and the row's reminder data bound at construction. Index 0 calls the primary handler, and any
 * other index calls the secondary one.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.view.View;

import com.jalbebex.sdk.model.vo.response.account.MedicationRemainderData;

public final /* synthetic */ class RemainderClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;
    public final RemaindersAdapter adapter;
    public final MedicationRemainderData data;

    public /* synthetic */ RemainderClickListener(RemaindersAdapter remaindersAdapter, MedicationRemainderData medicationRemainderData, int i) {
        this.caseIndex = i;
        this.adapter = remaindersAdapter;
        this.data = medicationRemainderData;
    }

    @Override
    public final void onClick(View view) {
        if (this.caseIndex != 0) {
            RemaindersAdapter.Companion.onSecondaryClicked(this.adapter, this.data, view);
        } else {
            RemaindersAdapter.Companion.onPrimaryClicked(this.adapter, this.data, view);
        }
    }
}
