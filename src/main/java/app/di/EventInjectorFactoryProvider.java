/*
 * Supplies a new AppComponent.EventInjectorFactory on every get() call, built from the held
 * PumpingTrackerInjector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class EventInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.PumpingTrackerInjector pumpingInjector;

  public EventInjectorFactoryProvider(AppComponent.PumpingTrackerInjector pumpingInjector) {
    this.pumpingInjector = pumpingInjector;
  }

  @Override
  public Object get() {
    // Both fields are read when get() runs, and a separate factory is built each time.
    return new AppComponent.EventInjectorFactory(pumpingInjector.component, pumpingInjector.parent);
  }
}
