/*
 * Provider that builds DeviceRegisterSuccessInjector objects for the device-setup activity
 * injector it holds.
 */
package app.di;

import javax.inject.Provider;

public class DeviceRegisterSuccessInjectorProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector subcomponent;

  public DeviceRegisterSuccessInjectorProvider(
      AppComponent.DeviceSetupActivityInjector subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Reads the injector's component and instance fields and creates a new object on each call.
   */
  @Override
  public Object get() {
    return new AppComponent.DeviceRegisterSuccessInjector(
        subcomponent.component, subcomponent.instance);
  }
}
