/*
 * Routes updates to TemperatureTrendChartFragment, sending a ProfileRegistrationResponse to the
 * profile handler for selector 0 and a List to the temperature list handler for any other
 * selector.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class TemperatureTrendChartObserver implements Observer {
    public final int selector;
    public final TemperatureTrendChartFragment fragment;

    public TemperatureTrendChartObserver(TemperatureTrendChartFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                TemperatureTrendChartFragment.onProfileLoaded(fragment, (ProfileRegistrationResponse) object);
                break;
            // Selector 1 and all other non-zero values need the value to be a List or null.
            default:
               TemperatureTrendChartFragment.onTemperatureListLoaded(fragment, (List) object);
                break;
        }
    }
}
