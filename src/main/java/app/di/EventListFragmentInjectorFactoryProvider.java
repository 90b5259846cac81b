/*
 * Supplies a new AppComponent.EventListFragmentInjectorFactory on each get() call, built from the
 * held FragmentSubcomponentModule's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class EventListFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public EventListFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Nothing is cached, and the factory comes back as a plain Object, so callers must cast it.
    return new AppComponent.EventListFragmentInjectorFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
