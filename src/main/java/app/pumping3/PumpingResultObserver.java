/*
 * Forwards a Boolean save result straight to finishWithResult, which dismisses the dialog, shows a
 * snackbar and goes back on success.
 */
package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class PumpingResultObserver implements Observer {
    public final AddEditPumpingFragment fragment;

    public PumpingResultObserver(AddEditPumpingFragment addEditPumpingFragment) {
        fragment = addEditPumpingFragment;
    }

    @Override
    public void onChanged(@Nullable Object response) {
        AddEditPumpingFragment.finishWithResult(fragment, (Boolean) response);

    }
}
