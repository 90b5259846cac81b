/*
 * Forwards changes to ThermometerSettingFragment: selector 0 sends a Resource to the profiles
 * handler, 1 sends a DeviceList.DeviceData to the device details handler, and any other selector
 * sends a Resource to the profile setting handler.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.Resource;
import com.jalbebex.sdk.model.vo.response.device.DeviceList;

public final class ThermometerSettingObserver implements Observer {
    public final int selector;
    public final ThermometerSettingFragment fragment;

    public ThermometerSettingObserver(ThermometerSettingFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                ThermometerSettingFragment.onProfilesChanged(fragment, (Resource) object);
                break;
            case 1:
                ThermometerSettingFragment.onDeviceDetailsLoaded(fragment, (DeviceList.DeviceData) object);
                break;
            // Selector 0 and the default share the Resource type, so a swap between them compiles
            // and runs without a cast error.
            default:
                ThermometerSettingFragment.onProfileSettingUpdated(fragment, (Resource) object);
                break;
        }
    }
}
