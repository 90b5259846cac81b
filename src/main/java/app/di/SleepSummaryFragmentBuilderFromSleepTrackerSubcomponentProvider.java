/*
 * Supplies a fresh SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent for every call,
 * parented on the sleep-tracker activity injector's parentComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class SleepSummaryFragmentBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
    public final AppComponent.SleepTrackerActivityInjector sleepTrackerActivityInjector;

    public SleepSummaryFragmentBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector sleepTrackerActivityInjector) {
        this.sleepTrackerActivityInjector = sleepTrackerActivityInjector;
    }

    @Override
    public Object get() {
        // The result is typed Object and never cached; null is the last argument.
        return new AppComponent.SleepSummaryFragmentBuilderFromSleepTrackerSubcomponent(this.sleepTrackerActivityInjector.parentComponent, this.sleepTrackerActivityInjector.self, null);
    }
}
