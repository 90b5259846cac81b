/*
 * Wraps a deferred adapter update as a Runnable. It captures the flag, the symptoms adapter and
 * the list at construction and calls one of three static methods when it runs. Index 0 goes to the
 * multiple-reading adapter, 1 to the single-reading adapter, and any other value to the
 * manual-entry adapter's submitDontRemember.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import java.util.List;

import common.BooleanRef;

public final /* synthetic */ class AdapterUpdateTask implements Runnable {
    public final /* synthetic */ int caseIndex;
    public final BooleanRef ref;
    public final SymptomsItemAdapter adapter;
    public final List list;

    public /* synthetic */ AdapterUpdateTask(BooleanRef booleanRef, SymptomsItemAdapter symptomsItemAdapter, List list, int i) {
        this.caseIndex = i;
        this.ref = booleanRef;
        this.adapter = symptomsItemAdapter;
        this.list = list;
    }

    @Override
    public final void run() {
        // Nothing is read until run(), so the handler sees the list as it stands then, including
        // any changes made after the task was created.
        switch (this.caseIndex) {
            case 0:
                LatestMultipleReadingAdapter.notifySymptomsChanged(this.ref, this.adapter, this.list);
                return;
            case 1:
                LatestSingleReadingAdapter.submitAndNotify(this.ref, this.adapter, this.list);
                return;
            default:
                TemperatureManualAdapter.submitDontRemember(this.ref, this.adapter, this.list);
                return;
        }
    }
}
