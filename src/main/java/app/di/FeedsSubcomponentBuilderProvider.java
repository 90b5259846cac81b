/*
 * Creates an AppComponent.FeedsSubcomponentBuilder on each get call from the held setup injector's
 * component and instance fields.
 */
package app.di;

import javax.inject.Provider;

public class FeedsSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.DeviceSetupActivityInjector injector;

  public FeedsSubcomponentBuilderProvider(AppComponent.DeviceSetupActivityInjector injector) {
    this.injector = injector;
  }

  /**
   * Nothing is reused between calls; every call allocates anew.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsSubcomponentBuilder(injector.component, injector.instance);
  }
}
