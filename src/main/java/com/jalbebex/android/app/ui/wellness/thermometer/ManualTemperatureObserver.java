/*
 * Dispatches each observed value to one of three static ManualTemperatureFragment handlers
 * according to the constructor's selector, casting the value first to the handler's parameter
 * type.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public final class ManualTemperatureObserver implements Observer {
    public final int selector;
    public final ManualTemperatureFragment fragment;

    public ManualTemperatureObserver(ManualTemperatureFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                ManualTemperatureFragment.onUpdateDataResponse(fragment, (Boolean) object);
                break;
            // Unlike the manual medication observer, selector 1 here carries profile details, so
            // the value must be a ProfileRegistrationResponse or null.
            case 1:
                ManualTemperatureFragment.onProfileDetailsResponse(fragment, (ProfileRegistrationResponse) object);
                break;
            default:
                ManualTemperatureFragment.onDeleteDataResponse(fragment, (Boolean) object);
                break;
        }
    }
}
