/*
 * Routes observed values into a shared MutableLiveData rather than into a fragment instance.
 * Selectors 0 to 2 call static load handlers on TemperatureMedicationMergeFragment, while 3 and
 * any other value call result methods on TemperatureReadingFragment. Each handler receives the
 * held LiveData unchanged together with the cast value.
 */
package com.jalbebex.android.app.ui.wellness.thermometer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jalbebex.sdk.model.vo.response.profile.ProfileRegistrationResponse;

import java.util.List;

public final class TemperatureMedicationMergeObserver implements Observer {
    public final int selector;
    /**
     * The LiveData every branch passes on; one observer instance always targets this same object.
     */
    public final MutableLiveData liveData;

    public TemperatureMedicationMergeObserver(MutableLiveData liveData, int selector) {
        this.selector = selector;
        this.liveData = liveData;
    }

    @Override
    public final void onChanged(Object object) {
        switch (selector) {

            case 0:
                TemperatureMedicationMergeFragment.onProfileDetailsLoaded(liveData,(ProfileRegistrationResponse) object);
                break;
            case 1:
                TemperatureMedicationMergeFragment.onTemperatureListLoaded(liveData,(List) object);
                break;
            case 2:
                TemperatureMedicationMergeFragment.onMedicationListLoaded(liveData,(List) object);
                break;
            case 3:
                TemperatureReadingFragment.postDeleteUnsignedResult(liveData,(Boolean) object);
                break;
            // Selector 4, or anything outside 0 to 3, ends here and needs a Boolean or null value.
            default:
                TemperatureReadingFragment.postUploadAssignedResult(liveData,(Boolean) object);
                break;
        }
    }
}
