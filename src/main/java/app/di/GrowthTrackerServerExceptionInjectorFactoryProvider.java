/*
 * Returns a fresh AppComponent.GrowthTrackerServerExceptionInjectorFactory on every get call,
 * built from the stored activity injector's component and self.
 */
package app.di;

import javax.inject.Provider;

public class GrowthTrackerServerExceptionInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.GrowthTrackerActivityInjector injector;

  public GrowthTrackerServerExceptionInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector injector) {
    this.injector = injector;
  }

  /**
   * A null injector fails here with a NullPointerException.
   */
  @Override
  public Object get() {
    return new AppComponent.GrowthTrackerServerExceptionInjectorFactory(injector.component, injector.self);
  }
}
