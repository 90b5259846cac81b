/*
 * Routes androidx lifecycle observer updates to one of three static forwarding methods on
 * ThermometerViewHolder, chosen by the kind fixed at construction, casting each emitted value to a
 * List.
 */
package com.jalbebex.android.app.ui.wellness.viewHolder;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ThermometerObserver implements Observer {
    public final ThermometerViewHolder viewHolder;
    public final int kind;

    public ThermometerObserver(ThermometerViewHolder holder, int kind) {
        this.kind = kind;
        viewHolder = holder;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 0 goes to the local DB list handler, kind 1 to the profile update handler, and any
        // other value, negatives included, to the latest-reading handler; a non-List value throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ThermometerViewHolder.forwardLocalDBTemperatureList(
                        viewHolder, (List) obj
                );
                return;
            case 1:
                ThermometerViewHolder.forwardProfileDetailsUpdate(
                        viewHolder, (List) obj
                );
                return;
            default:
                ThermometerViewHolder.forwardLatestTemperatureReading(
                        viewHolder, (List) obj
                );
        }
    }
}
