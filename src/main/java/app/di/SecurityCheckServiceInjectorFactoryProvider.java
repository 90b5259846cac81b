/*
 * Each get() returns a new AppComponent.SecurityCheckServiceInjectorFactory built from the app
 * component's self field alone.
 */
package app.di;

import javax.inject.Provider;

public class SecurityCheckServiceInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public SecurityCheckServiceInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // Nothing is cached between calls.
    return new AppComponent.SecurityCheckServiceInjectorFactory(component.self);
  }
}
