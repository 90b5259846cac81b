/*
 * Each get() call returns a new
 * AppComponent.ServerExceptionDialogBuilderFromSleepTrackerSubcomponent, built from the held
 * sleep-tracker injector's parentComponent and self fields, which are read at call time.
 */
package app.di;

import javax.inject.Provider;

public class AlertFactory implements Provider<Object> {
  public final AppComponent.SleepTrackerActivityInjector sleepTrackerInjector;

  public AlertFactory(AppComponent.SleepTrackerActivityInjector sleepTrackerInjector) {
    this.sleepTrackerInjector = sleepTrackerInjector;
  }

  @Override
  public Object get() {
    return new AppComponent.ServerExceptionDialogBuilderFromSleepTrackerSubcomponent(
        sleepTrackerInjector.parentComponent, sleepTrackerInjector.self);
  }
}
