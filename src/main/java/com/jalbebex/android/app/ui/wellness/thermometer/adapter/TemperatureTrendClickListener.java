/*
 * Sends a click on a temperature trend row to the list adapter's delete or edit handler. It passes
 * the adapter, the row's data item and the position captured when the listener was built. Index 0
 * means delete and any other index means edit.
 */
package com.jalbebex.android.app.ui.wellness.thermometer.adapter;

import android.view.View;

import com.jalbebex.android.app.ui.wellness.thermometer.helper.TemperatureTrendsDataItem;

public final /* synthetic */ class TemperatureTrendClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;
    public final TemperatureTrendListAdapter adapter;
    public final TemperatureTrendsDataItem item;
    /**
     * The position is fixed at construction. If rows move without the listener being rebuilt, the
     * handler still receives the old position.
     */
    public final int position;

    public /* synthetic */ TemperatureTrendClickListener(TemperatureTrendListAdapter temperatureTrendListAdapter, TemperatureTrendsDataItem temperatureTrendsDataItem, int i, int i2) {
        this.caseIndex = i2;
        this.adapter = temperatureTrendListAdapter;
        this.item = temperatureTrendsDataItem;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The test is against 0, so any nonzero index runs the edit handler.
        if (this.caseIndex != 0) {
            TemperatureTrendListAdapter.onEditItemClick(this.adapter, this.item, this.position, view);
        } else {
            TemperatureTrendListAdapter.onDeleteItemClick(this.adapter, this.item, this.position, view);
        }
    }
}
