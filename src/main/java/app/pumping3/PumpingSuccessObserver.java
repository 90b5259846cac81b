/*
 * Finishes the add/edit screen with a save result through finishWithResult, then logs the
 * tracker_pumping event, whatever the Boolean value was.
 */
package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class PumpingSuccessObserver implements Observer {
    public final AddEditPumpingFragment fragment;

    public PumpingSuccessObserver(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onChanged(@Nullable Object response) {
        AddEditPumpingFragment.finishWithResult(fragment, (Boolean) response);
        fragment.hubbleAnalyticsManager.logBasicEvent("tracker_pumping");
    }
}
