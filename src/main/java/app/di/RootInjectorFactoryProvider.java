/*
 * Provider that builds RootInjectorFactory objects from the AppComponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class RootInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public RootInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call returns a new factory built from component.instance.
   */
  @Override
  public Object get() {
    return new AppComponent.RootInjectorFactory(component.instance);
  }
}
