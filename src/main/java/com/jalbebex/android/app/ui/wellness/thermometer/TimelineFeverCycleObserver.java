/*
 * Delivers observed values to TimelineFeverCycleFragment by selector: 0 the cycle data list, 1 the
 * temperature list and any other value the profile details.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class TimelineFeverCycleObserver implements Observer {
    public final int selector;
    public final TimelineFeverCycleFragment fragment;

    public TimelineFeverCycleObserver(TimelineFeverCycleFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                // Selectors 0 and 1 both cast to a raw List, so swapping them raises no cast
                // error; only the handler's use of the elements would notice.
                TimelineFeverCycleFragment.onCycleDataReady(fragment, (List) object);
                break;
            case 1:
                TimelineFeverCycleFragment.onTemperatureListLoaded(fragment, (List) object);
                break;
            default:
                TimelineFeverCycleFragment.onProfileDetailsLoaded(fragment, (ProfileRegistrationResponse) object);
                break;
        }
    }
}
