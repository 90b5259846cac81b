/*
 * Each get() returns a new AppComponent.SleepChartFragmentBuilderFromSleepTrackerSubcomponent made
 * from the sleep tracker injector's parentComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class SleepChartFragmentBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
  public final AppComponent.SleepTrackerActivityInjector sleepTrackerInjector;

  public SleepChartFragmentBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector sleepTrackerInjector) {
    this.sleepTrackerInjector = sleepTrackerInjector;
  }

  @Override
  public Object get() {
    // There is no caching, so each call yields a separate builder over the same parentComponent
    // and self.
    return new AppComponent.SleepChartFragmentBuilderFromSleepTrackerSubcomponent(
        sleepTrackerInjector.parentComponent, sleepTrackerInjector.self);
  }
}
