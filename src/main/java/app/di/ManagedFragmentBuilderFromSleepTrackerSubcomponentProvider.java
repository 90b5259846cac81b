/*
 * Returns a fresh AppComponent.ManagedFragmentBuilderFromSleepTrackerSubcomponent on every get
 * call, built from the stored activity injector's parentComponent and self, with null last.
 */
package app.di;

import javax.inject.Provider;

public class ManagedFragmentBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
    public final AppComponent.SleepTrackerActivityInjector parentState;

    public ManagedFragmentBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector sleepTrackerActivityInjector) {
        this.parentState = sleepTrackerActivityInjector;
    }

    /**
     * The fields are read at call time, so the builder reflects the injector's current values.
     */
    @Override
    public Object get() {
        return new AppComponent.ManagedFragmentBuilderFromSleepTrackerSubcomponent(this.parentState.parentComponent, this.parentState.self, null);
    }
}
