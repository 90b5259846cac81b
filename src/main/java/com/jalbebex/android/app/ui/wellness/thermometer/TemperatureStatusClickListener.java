/*
 * Lets one click listener class back three buttons of TemperatureStatusDialog: selector 0 calls
 * the close handler, 1 the plan visit handler and every other value the symptom checker handler,
 * each given the dialog and the clicked view.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import android.view.View;

public final class TemperatureStatusClickListener implements View.OnClickListener {
    public final int selector;
    public final TemperatureStatusDialog fragment;

    public TemperatureStatusClickListener(TemperatureStatusDialog fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                TemperatureStatusDialog.onCloseClicked(fragment, view);
                break;
            case 1:
                TemperatureStatusDialog.onPlanVisitClicked(fragment, view);
                break;
            default:
                TemperatureStatusDialog.onSymptomCheckerClicked(fragment, view);
                break;
        }
    }
}
