/*
 * Provider that builds MediaListActivityInjectorFactory objects from the AppComponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class MediaListActivityInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public MediaListActivityInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call returns a new factory made from component.instance alone.
   */
  @Override
  public Object get() {
    return new AppComponent.MediaListActivityInjectorFactory(component.instance);
  }
}
