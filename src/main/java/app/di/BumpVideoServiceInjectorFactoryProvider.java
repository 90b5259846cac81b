/*
 * Each get() builds a new BumpVideoServiceInjectorFactory from the self field of the AppComponent
 * given at construction; DaggerAppComponent registers this provider for
 * BumpVideoGeneratorJobIntentService.
 */
package app.di;

import javax.inject.Provider;

public class BumpVideoServiceInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public BumpVideoServiceInjectorFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return new AppComponent.BumpVideoServiceInjectorFactory(component.self);
  }
}
