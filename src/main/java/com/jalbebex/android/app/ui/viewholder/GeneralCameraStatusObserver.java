/*
 * Sends values from two observed streams to one of two static forwarding methods on a general
 * camera view holder, casting each value to the type its target expects.
 */
package com.jalbebex.android.app.ui.viewholder;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Event;
import com.jalbebex.sdk.mqtt.MqttStatus;

public final class GeneralCameraStatusObserver implements Observer {
    // Selects which view holder callback this observer forwards to.
    public final int classId;
    public final GeneralCameraViewHolder holder;

    public GeneralCameraStatusObserver(GeneralCameraViewHolder generalCameraViewHolder, int i) {
        this.classId = i;
        this.holder = generalCameraViewHolder;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.classId;
        GeneralCameraViewHolder generalCameraViewHolder = this.holder;
        // The mapping is the reverse of the base station observer: here selector 0 expects
        // MqttStatus and any other selector expects Event. Each instance must observe the stream
        // whose type matches its selector, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                GeneralCameraViewHolder.forwardMqttStatus(generalCameraViewHolder, (MqttStatus) obj);
                return;
            default:
                GeneralCameraViewHolder.forwardProcessResponse(generalCameraViewHolder, (Event) obj);
                return;
        }
    }
}
