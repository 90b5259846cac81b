/*
 * Provider that builds SytalioTrackerInjectorFactory objects from the AppComponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SytalioTrackerInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SytalioTrackerInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call makes a new factory using only component.instance.
   */
  @Override
  public Object get() {
    return new AppComponent.SytalioTrackerInjectorFactory(component.instance);
  }
}
