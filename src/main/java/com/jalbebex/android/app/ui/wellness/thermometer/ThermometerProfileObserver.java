/*
 * Forwards LiveData emissions to one of three static handlers on the profile selection fragment,
 * with the index given at construction doing the choosing. Index 0 handles profile setting
 * updates, 1 the profile list, and any other value the device data. An instance serves one stream,
 * so watching all three streams takes three instances.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public final /* synthetic */ class ThermometerProfileObserver implements Observer {
    public final /* synthetic */ int caseIndex;
    public final ThermometerProfileSelectionFragment fragment;

    public /* synthetic */ ThermometerProfileObserver(ThermometerProfileSelectionFragment thermometerProfileSelectionFragment, int i) {
        this.caseIndex = i;
        this.fragment = thermometerProfileSelectionFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.caseIndex;
        if (i == 0) {
            ThermometerProfileSelectionFragment.onProfileSettingUpdated(this.fragment, (Resource) obj);
        } else if (i == 1) {
            ThermometerProfileSelectionFragment.onProfileListLoaded(this.fragment, (Resource) obj);
        } else {
            // Any index other than 0 or 1 lands here, and the emitted value must be a
            // DeviceList.DeviceData rather than a Resource.
            ThermometerProfileSelectionFragment.onDeviceDataLoaded(this.fragment, (DeviceList.DeviceData) obj);
        }
    }
}
