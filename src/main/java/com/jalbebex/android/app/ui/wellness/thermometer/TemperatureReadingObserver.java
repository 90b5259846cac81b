/*
 * Dispatches observed values to six static handlers on TemperatureReadingFragment by selector:
 * selector 0 carries a DeviceList.DeviceData, while selectors 1 to 4 and the default carry Lists.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

public final class TemperatureReadingObserver implements Observer {
    public final int selector;
    public final TemperatureReadingFragment fragment;

    public TemperatureReadingObserver(TemperatureReadingFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // One class serves six observers, so the selector given at construction must match the
        // LiveData it is registered on; a mismatch shows as a ClassCastException or as a List sent
        // to the wrong handler.
        switch (selector) {

            case 0:
                TemperatureReadingFragment.applyDeviceDetails(fragment, (DeviceList.DeviceData) object);
                break;
            case 1:
                TemperatureReadingFragment.applyUnAssignedTemperatureList(fragment, (List) object);
                break;
            case 2:
                TemperatureReadingFragment.applyMultipleDataList(fragment, (List) object);
                break;
            case 3:
                TemperatureReadingFragment.applyUnassignedDbList(fragment, (List) object);
                break;
            case 4:
                TemperatureReadingFragment.applyAllUnassignedReadings(fragment, (List) object);
                break;
            default:
                TemperatureReadingFragment.applyProfileList(fragment, (List) object);
                break;
        }
    }
}
