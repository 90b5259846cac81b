/*
 * Returns a fresh AppComponent.PrenatalTrackerToolsFragmentInjectorFactory on every get call,
 * built from the stored fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalTrackerToolsFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PrenatalTrackerToolsFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * The module is read on each call, so a null module fails only here.
   */
  @Override
  public Object get() {
    return new AppComponent.PrenatalTrackerToolsFragmentInjectorFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
