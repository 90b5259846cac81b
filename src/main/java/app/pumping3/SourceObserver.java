/*
 * First step of a chained save: a change on the observed source starts addPumpingRecord for the
 * stored record, and a NestedPumpingObserver watches that result to finish the screen.
 */
package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.pumping.PumpingRecord;

public class SourceObserver implements Observer {
    public final AddEditPumpingFragment fragment;
    public final PumpingRecord profile;

    public SourceObserver(AddEditPumpingFragment addEditPumpingFragment, PumpingRecord pumpingRecord) {
        fragment = addEditPumpingFragment;
        profile = pumpingRecord;
    }

    @Override
    public void onChanged(@Nullable Object response) {
        // The incoming value is ignored; each emission starts another addPumpingRecord call.
        LiveData<Boolean> createResponse = fragment.viewModel.addPumpingRecord(profile);
        // The fragment is the lifecycle owner, so results stop arriving once the fragment is
        // destroyed.
        createResponse.observe(fragment, new NestedPumpingObserver(this));
    }
}
