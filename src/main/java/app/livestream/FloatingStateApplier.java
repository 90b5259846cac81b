/*
 * Runnable that applies a new lifecycle state to the floating manager; repeating the current state
 * does nothing.
 */
package app.livestream;

public class FloatingStateApplier implements Runnable {

    public final int state;
    public final FloatingStreamManager floating;

    public FloatingStateApplier(FloatingStreamManager floating, int state) {

        this.floating = floating;
        this.state = state;
    }

    @Override
    public void run() {
        if (state != floating.lifecycleState) {
            floating.lifecycleState = state;
            // Only a change to -1 reaches showSpinner; any other new state just returns after
            // being stored.
            if (floating.lifecycleState != -1) {
                return;
            }
            floating.showSpinner();
        }
    }
}
