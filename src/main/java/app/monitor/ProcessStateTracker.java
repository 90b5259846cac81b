/*
 * Records which process states the app passes through while it is registered with a shared
 * AppStateMonitor. register takes the monitor's current state and adds a weak listener to the
 * monitor's client list. The monitor's callbacks then set or merge that state until unregister
 * removes the same reference.
 */
package app.monitor;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.firebase_perf.ApplicationProcessState;

import java.lang.ref.WeakReference;

public class ProcessStateTracker implements AppStateMonitor.ProcessStateListener {
    private final AppStateMonitor appStateMonitor;
    /**
     * One reference is built once and reused, so that unregister removes the exact object register
     * added.
     */
    private WeakReference<AppStateMonitor.ProcessStateListener> listenerRef;
    private boolean registered = false;

    public ProcessStateTracker() {
        this(AppStateMonitor.getInstance());
    }

    public ProcessStateTracker(@NonNull AppStateMonitor appStateMonitor) {
        this.appStateMonitor = appStateMonitor;
        // Held weakly so that the monitor's client list alone does not keep this tracker
        // reachable.
        listenerRef = new WeakReference<>(this);
    }

    private ApplicationProcessState processState =
            ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN;

    @Override
    public void onProcessStateChanged(ApplicationProcessState updatedProcessState) {
        // The first known state replaces UNKNOWN as it is: FOREGROUND after UNKNOWN becomes
        // FOREGROUND.
        if (processState == ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            processState = updatedProcessState;
            return;
        }

        // A later, different known state merges into FOREGROUND_BACKGROUND, which then stays:
        // FOREGROUND followed by BACKGROUND gives FOREGROUND_BACKGROUND, and a later FOREGROUND
        // keeps it. UNKNOWN updates change nothing.
        if (processState != updatedProcessState
                && updatedProcessState != ApplicationProcessState.APPLICATION_PROCESS_STATE_UNKNOWN) {
            processState = ApplicationProcessState.FOREGROUND_BACKGROUND;
        }
    }

    public void recordEvent(final int i) {
        AppStateMonitor monitor = this.appStateMonitor;
        // The counter always advances by one, whatever the argument
        monitor.eventCount.addAndGet(1);
    }

    /**
     * Returns the tracked process state. The default state is {@link ApplicationProcessState#APPLICATION_PROCESS_STATE_UNKNOWN}
     */
    public ApplicationProcessState getProcessState() {
        return processState;
    }

    /**
     * Registers itself to start tracking the ProcessState.
     */
    public void register() {
        // With the flag, repeated calls add the listener only once.
        if (registered) {
            return;
        }

        AppStateMonitor appStateMonitor = this.appStateMonitor;
        // A tracker registered partway through a session starts from the monitor's state, not from
        // UNKNOWN.
        processState = appStateMonitor.processState;

        WeakReference<AppStateMonitor.ProcessStateListener> listenerRef = this.listenerRef;
        // Other code that locks on the same shared list cannot change it during this add.
        synchronized (appStateMonitor.clients) {
            appStateMonitor.clients.add(listenerRef);
        }
        registered = true;
    }

    /**
     * Unregisters itself to stop tracking the ProcessState.
     */
    public void unregister() {
        if (!registered) {
            return;
        }

        AppStateMonitor appStateMonitor = this.appStateMonitor;
        WeakReference<AppStateMonitor.ProcessStateListener> listenerRef = this.listenerRef;
        synchronized (appStateMonitor.clients) {
            appStateMonitor.clients.remove(listenerRef);
        }
        registered = false;
    }
}
