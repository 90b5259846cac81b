/*
 * Supplies a new AppComponent.PinTokenServiceInjectorFactory per get call, built only from the
 * stored component's self field.
 */
package app.di;

import javax.inject.Provider;

public class PinTokenServiceInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public PinTokenServiceInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * A null component surfaces here as a NullPointerException.
   */
  @Override
  public Object get() {
    return new AppComponent.PinTokenServiceInjectorFactory(component.self);
  }
}
