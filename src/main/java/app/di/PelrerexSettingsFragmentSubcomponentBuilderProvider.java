/*
 * Hands out a new AppComponent.PelrerexSettingsFragmentSubcomponentBuilder on each get call, wired
 * from the stored fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class PelrerexSettingsFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PelrerexSettingsFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * The module's fields are read at call time, so the builder uses their current values.
   */
  @Override
  public Object get() {
    return new AppComponent.PelrerexSettingsFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
