/*
 * Forwards each LiveData value to one of three static result handlers on ManualMedicationFragment,
 * picked by the selector given at construction, after casting the value to the type that handler
 * expects.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

public final class ManualMedicationObserver implements Observer {
    public final int selector;
    public final ManualMedicationFragment fragment;

    public ManualMedicationObserver(ManualMedicationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                ManualMedicationFragment.updateDataToServerResponse(fragment, (Boolean) object);
                break;
            case 1:
                ManualMedicationFragment.deletePreviousDataResponse(fragment, (Boolean) object);
                break;
            // Every selector other than 0 and 1 ends here, so the value must be a
            // ProfileRegistrationResponse or null, or the cast throws ClassCastException.
            default:
                ManualMedicationFragment.profileDetailsResponse(fragment, (ProfileRegistrationResponse) object);
                break;
        }
    }
}
