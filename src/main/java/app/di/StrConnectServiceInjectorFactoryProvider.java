/*
 * Each get() returns a new AppComponent.StrConnectServiceInjectorFactory built only from the app
 * component's self field.
 */
package app.di;

import javax.inject.Provider;

public class StrConnectServiceInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public StrConnectServiceInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    // A fresh factory is made on each call.
    return new AppComponent.StrConnectServiceInjectorFactory(component.self);
  }
}
