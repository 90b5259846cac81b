/*
 * Provider that yields DeviceSetupChildInjector objects for the device-setup activity injector it
 * stores.
 */
package app.di;

import javax.inject.Provider;

public class DeviceSetupChildInjectorProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector subcomponent;

  public DeviceSetupChildInjectorProvider(
      AppComponent.DeviceSetupActivityInjector subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call constructs a new injector from the stored component and instance; the result is
   * Object.
   */
  @Override
  public Object get() {
    return new AppComponent.DeviceSetupChildInjector(
        subcomponent.component, subcomponent.instance);
  }
}
