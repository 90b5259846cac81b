/*
 * Provider that builds PumpingTrackerInjectorFactory objects from the AppComponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class PumpingTrackerInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public PumpingTrackerInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call makes a new factory using only component.instance.
   */
  @Override
  public Object get() {
    return new AppComponent.PumpingTrackerInjectorFactory(component.instance);
  }
}
