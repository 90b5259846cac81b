/*
 * Produces a new AppComponent.MonitorSettingsFragmentFactory per get call, wired from the held
 * fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

/** Used to provide factories for injectors of the AppComponent. */
public class MonitorSettingsFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public MonitorSettingsFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * The module's fields are read on each call, not captured at construction, and the factory is
   * returned as Object.
   */
  @Override
  public Object get() {
    return new AppComponent.MonitorSettingsFragmentFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
