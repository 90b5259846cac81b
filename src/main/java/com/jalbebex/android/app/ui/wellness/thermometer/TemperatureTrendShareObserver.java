/*
 * Dispatches observed values to TemperatureTrendShareFragment: selector 0 delivers profile
 * details, 1 the medication list, and any other selector the temperature list, each cast to the
 * handler's parameter type before the call.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class TemperatureTrendShareObserver implements Observer {
    public final int selector;
    public final TemperatureTrendShareFragment fragment;

    public TemperatureTrendShareObserver(TemperatureTrendShareFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // This order differs from the trend list observer, where 0 means the temperature list, so
        // selector values cannot be copied between the two.
        switch (selector) {
            case 0:
                TemperatureTrendShareFragment.onProfileLoaded(fragment, (ProfileRegistrationResponse) object);
                break;
            case 1:
                TemperatureTrendShareFragment.onMedicationListLoaded(fragment, (List) object);
                break;
            default:
              TemperatureTrendShareFragment.onTemperatureListLoaded(fragment, (List) object);
                break;
        }
    }
}
