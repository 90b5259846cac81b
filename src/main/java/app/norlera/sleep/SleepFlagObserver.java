/*
 * Forwards each Boolean emitted by an observed LiveData to the delete callback's
 * onDeleteConfirmed.
 */
package app.norlera.sleep;

import androidx.lifecycle.Observer;

public final class SleepFlagObserver implements Observer {
    public final int kind;
    public final SleepDeleteCallback target;

    @Override
    public final void onChanged(Object obj) {
        // Both kind values take the same path; a value that is not a Boolean throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                Boolean flag = (Boolean) obj;
                target.onDeleteConfirmed(flag);
                return;
            default:
                Boolean flag2 = (Boolean) obj;
                target.onDeleteConfirmed(flag2);
                return;
        }
    }

    public SleepFlagObserver(SleepDeleteCallback sleepDeleteCallback, int i) {
        this.kind = i;
        this.target = sleepDeleteCallback;
    }
}
