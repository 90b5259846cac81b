/*
 * Each get() builds a new AppComponent.ServerExceptionDialogBuilderFromSleepTrackerSubcomponent
 * from the sleep tracker injector's parentComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogBuilderFromSleepTrackerSubcomponentProvider implements Provider<Object> {
  public final AppComponent.SleepTrackerActivityInjector sleepTrackerInjector;

  public ServerExceptionDialogBuilderFromSleepTrackerSubcomponentProvider(AppComponent.SleepTrackerActivityInjector sleepTrackerInjector) {
    this.sleepTrackerInjector = sleepTrackerInjector;
  }

  @Override
  public Object get() {
    // The fields are read at each call, so each builder gets the values the injector holds at that
    // moment.
    return new AppComponent.ServerExceptionDialogBuilderFromSleepTrackerSubcomponent(
        sleepTrackerInjector.parentComponent, sleepTrackerInjector.self);
  }
}
