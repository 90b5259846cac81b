/*
 * Each get() builds a new AppComponent.StreamInjectorFactory from the growth tracker injector's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class StreamInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.GrowthTrackerActivityInjector injector;

  public StreamInjectorFactoryProvider(AppComponent.GrowthTrackerActivityInjector injector) {
    this.injector = injector;
  }

  @Override
  public Object get() {
    // The fields are read at call time.
    return new AppComponent.StreamInjectorFactory(injector.component, injector.self);
  }
}
