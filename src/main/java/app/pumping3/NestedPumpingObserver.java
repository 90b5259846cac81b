/*
 * Last step of a chained save: passes the Boolean result of addPumpingRecord to finishWithResult
 * for the fragment held by its SourceObserver.
 */
package app.pumping3;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

public class NestedPumpingObserver implements Observer {
    public final SourceObserver source;

    public NestedPumpingObserver(SourceObserver sourceObserver) {
        source = sourceObserver;
    }

    @Override
    public void onChanged(@Nullable Object response) {
        AddEditPumpingFragment.finishWithResult(source.fragment, (Boolean) response);

    }
}
