/*
 * Each get() builds a new AppComponent.SettingsFragmentBuilderFromSleepTrackerSubcomponent from
 * the sleep tracker injector's parentComponent and self, plus null.
 */
package app.di;

import javax.inject.Provider;

public class SettingsFragmentBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
    /**
     * Holds the sleep tracker injector passed to the constructor and is set only once.
     */
    public final AppComponent.SleepTrackerActivityInjector parentState;

    public SettingsFragmentBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector sleepTrackerActivityInjector) {
        this.parentState = sleepTrackerActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponent.SettingsFragmentBuilderFromSleepTrackerSubcomponent(this.parentState.parentComponent, this.parentState.self, null);
    }
}
