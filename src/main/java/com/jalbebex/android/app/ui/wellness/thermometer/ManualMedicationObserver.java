package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

/**
 * Selectors 0 and 1 both expect a Boolean, and the default expects a ProfileRegistrationResponse.
 * Because 0 and 1 share a type, swapping them passes the cast but calls the wrong handler. The
 * (fragment, deletedFirst) form, selector 3, takes the Boolean result of adding an entry.
 */
public final class ManualMedicationObserver implements Observer {
    public final int selector;
    public final ManualMedicationFragment fragment;
    public final boolean deletedFirst;

    public ManualMedicationObserver(ManualMedicationFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.deletedFirst = false;
    }

    public ManualMedicationObserver(ManualMedicationFragment fragment, boolean deletedFirst) {
        this.selector = 3;
        this.fragment = fragment;
        this.deletedFirst = deletedFirst;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {
            case 0:
                ManualMedicationFragment.Companion.updateDataToServerResponse(fragment, (Boolean) object);
                break;
            case 1:
                ManualMedicationFragment.Companion.deletePreviousDataResponse(fragment, (Boolean) object);
                break;
            case 3:
                ManualMedicationFragment.Companion.addDataToServerResponse(fragment, deletedFirst, (Boolean) object);
                break;
            default:
                ManualMedicationFragment.Companion.profileDetailsResponse(fragment, (ProfileRegistrationResponse) object);
                break;
        }
    }
}
