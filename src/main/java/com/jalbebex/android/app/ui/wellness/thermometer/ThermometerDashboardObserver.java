/*
 * Routes six kinds of LiveData updates into ThermometerDashboardFragment's static handlers, chosen
 * by the selector set at construction. Selectors 0, 2 and 4 carry Lists, 1 carries a
 * DeviceList.DeviceData, and 3 and the default carry a Resource.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

import java.util.List;

public final class ThermometerDashboardObserver implements Observer {
    /**
     * Picks the branch; being final, it cannot change after construction.
     */
    public final int selector;
    public final ThermometerDashboardFragment fragment;

    public ThermometerDashboardObserver(ThermometerDashboardFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                ThermometerDashboardFragment.handleLinkedProfiles(fragment, (List) object);
                break;
            case 1:
                ThermometerDashboardFragment.handleDeviceDataChange(fragment, (DeviceList.DeviceData) object);
                break;
            case 2:
                ThermometerDashboardFragment.updateNewReadingVisibility(fragment, (List) object);
                break;
            case 3:
                ThermometerDashboardFragment.handleAllProfilesResult(fragment, (Resource) object);
                break;
            case 4:
                ThermometerDashboardFragment.updateLatestTemperatureReading(fragment, (List) object);
                break;
            // Selector 5 and every value outside 0 to 4 reach this branch; a value that is not a
            // Resource throws ClassCastException at the cast.
            default:
                ThermometerDashboardFragment.handleDeviceListError(fragment, (Resource) object);
                break;
        }
    }
}
