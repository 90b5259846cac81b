/*
 * Provider that produces PrenatalDeviceListFragmentInjectorFactory objects for the device-setup
 * activity injector it stores.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalDeviceListFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector subcomponent;

  public PrenatalDeviceListFragmentInjectorFactoryProvider(
      AppComponent.DeviceSetupActivityInjector subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call constructs a fresh factory from the injector's component and instance; callers must
   * cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.PrenatalDeviceListFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
