/*
 * Sends a click to ManualTemperatureFragment's add handler when the selector is 0 and to its save
 * handler for every other selector, letting one class back two buttons.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.view.View;

public final class ManualTemperatureClickListener implements View.OnClickListener {
    public final int selector;
    public final ManualTemperatureFragment fragment;

    public ManualTemperatureClickListener(ManualTemperatureFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ManualTemperatureFragment.onAddClick(fragment, view);
                break;
            // Selector 1, or any other non-zero value, selects save.
            default:
                ManualTemperatureFragment.onSaveClick(fragment, view);
                break;
        }
    }
}
