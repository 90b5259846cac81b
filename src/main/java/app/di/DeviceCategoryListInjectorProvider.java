/*
 * Supplies a fresh AppComponent.DeviceCategoryListInjector on each get() call, built from the held
 * DeviceSetupActivityInjector's component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class DeviceCategoryListInjectorProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector injector;

  public DeviceCategoryListInjectorProvider(AppComponent.DeviceSetupActivityInjector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // Both fields are read each time get() runs, not once at construction.
    return new AppComponent.DeviceCategoryListInjector(injector.component, injector.instance);
  }
}
