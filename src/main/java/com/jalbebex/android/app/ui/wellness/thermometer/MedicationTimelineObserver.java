/*
 * Feeds LiveData updates into MedicationTimelineFragment: the selector chosen at construction
 * decides whether the value goes to the medication list handler, the trends list handler or the
 * profile details handler.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class MedicationTimelineObserver implements Observer {
    public final int selector;
    public final MedicationTimelineFragment fragment;

    public MedicationTimelineObserver(MedicationTimelineFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {

            case 0:
                // The raw List cast checks only that the value is a List; element types are not
                // checked until the handler reads them.
                MedicationTimelineFragment.onMedicationListLoaded(fragment, (List) object);
                break;
            case 1:
                MedicationTimelineFragment.onTrendsListUpdated(fragment, (List) object);
                break;
            default:
                MedicationTimelineFragment.onProfileDetailsLoaded(fragment, (ProfileRegistrationResponse) object);
                break;
        }
    }
}
