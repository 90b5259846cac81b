/*
 * Passes values from two different observed streams to one of two static callbacks on a base
 * station view holder, so one class can serve both streams. The selector stored at construction
 * decides, on each onChanged, which callback gets the value and which type it is cast to.
 */
package com.jalbebex.android.app.ui.viewholder;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttStatus;

public final class BaseStationStatusObserver implements Observer {
    // Selects which view holder callback this observer forwards to.
    public final int classId;
    public final BaseStationViewHolder holder;

    public BaseStationStatusObserver(BaseStationViewHolder baseStationViewHolder, int i) {
        this.classId = i;
        this.holder = baseStationViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.classId;
        BaseStationViewHolder baseStationViewHolder = this.holder;
        // Selector 0 casts the value to Event; any other selector, not just 1, casts it to
        // MqttStatus. An instance observing a stream whose type doesn't match its selector fails
        // with ClassCastException at the cast.
        switch (i) {
            case 0:
                BaseStationViewHolder.handleResponse(baseStationViewHolder, (Event) obj);
                return;
            default:
                BaseStationViewHolder.handleMqttStatus(baseStationViewHolder, (MqttStatus) obj);
                return;
        }
    }
}
