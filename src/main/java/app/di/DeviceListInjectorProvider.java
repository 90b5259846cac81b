/*
 * Supplies a fresh AppComponent.DeviceListInjector on each get() call, built from the held
 * DeviceSetupActivityInjector's component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class DeviceListInjectorProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector injector;

  public DeviceListInjectorProvider(AppComponent.DeviceSetupActivityInjector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Nothing is cached, so every call yields a separate injector.
    return new AppComponent.DeviceListInjector(injector.component, injector.instance);
  }
}
