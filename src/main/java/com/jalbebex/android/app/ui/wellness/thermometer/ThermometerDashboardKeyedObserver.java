/*
 * Works like the dashboard's plain observer but also carries a String key captured at
 * construction, which is passed with the observed value to one of three
 * ThermometerDashboardFragment handlers chosen by the selector.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;

import java.util.List;

public final class ThermometerDashboardKeyedObserver implements Observer {
    public final int selector;
    public final ThermometerDashboardFragment fragment;
    /**
     * Fixed for the observer's lifetime; every notification passes this same key.
     */
    public final  String key;

    public ThermometerDashboardKeyedObserver(ThermometerDashboardFragment fragment, String key, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {

            case 0:
                ThermometerDashboardFragment.navigateToMedicationScreen(fragment, key, (List) object);
                break;
            case 1:
                // Selector 1 needs a Resource; selector 0 and the default need a List.
                ThermometerDashboardFragment.handleBleConnectionResult(fragment, key,(Resource) object);
                break;
            default:
                ThermometerDashboardFragment.openRemindersOrMedicationFragment(fragment, key,(List) object);
                break;
        }
    }
}
