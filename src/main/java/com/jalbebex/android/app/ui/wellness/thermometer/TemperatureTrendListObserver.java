/*
 * Forwards LiveData changes to one of three static TemperatureTrendListFragment handlers chosen by
 * the construction-time selector, casting to a List for selector 0 and the default and to a
 * ProfileRegistrationResponse for selector 1.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class TemperatureTrendListObserver implements Observer {
    public final int selector;
    public final TemperatureTrendListFragment fragment;

    public TemperatureTrendListObserver(TemperatureTrendListFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                TemperatureTrendListFragment.onTemperatureListLoaded(fragment, (List) object);
                break;
            case 1:
                TemperatureTrendListFragment.onProfileLoaded(fragment, (ProfileRegistrationResponse) object);
                break;
            // Selector 2, or any value besides 0 and 1, goes to the medication list handler.
            default:
                TemperatureTrendListFragment.onMedicationListLoaded(fragment, (List) object);
                break;
        }
    }
}
