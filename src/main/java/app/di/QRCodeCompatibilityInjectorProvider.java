/*
 * Provider that yields QRCodeCompatibilityInjector objects for the device-setup activity injector
 * it holds.
 */
package app.di;

import javax.inject.Provider;

public class QRCodeCompatibilityInjectorProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector subcomponent;

  public QRCodeCompatibilityInjectorProvider(
      AppComponent.DeviceSetupActivityInjector subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call creates a new injector from the stored component and instance; the result is typed
   * Object.
   */
  @Override
  public Object get() {
    return new AppComponent.QRCodeCompatibilityInjector(
        subcomponent.component, subcomponent.instance);
  }
}
