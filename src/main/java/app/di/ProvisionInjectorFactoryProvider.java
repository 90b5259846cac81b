/*
 * Each get() call returns a fresh AppComponent.ProvisionInjectorFactory built from the pumping
 * injector's component and parent fields, with no caching.
 */
package app.di;

import javax.inject.Provider;

public class ProvisionInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.PumpingTrackerInjector pumpingInjector;

  public ProvisionInjectorFactoryProvider(AppComponent.PumpingTrackerInjector pumpingInjector) {
    this.pumpingInjector = pumpingInjector;
  }

  @Override
  public Object get() {
    // A null injector makes this throw NullPointerException.
    return new AppComponent.ProvisionInjectorFactory(pumpingInjector.component, pumpingInjector.parent);
  }
}
