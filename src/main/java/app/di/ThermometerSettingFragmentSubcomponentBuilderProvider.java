/*
 * Each get() creates a new AppComponent.ThermometerSettingFragmentSubcomponentBuilder from the
 * fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ThermometerSettingFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public ThermometerSettingFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Both fields are read when get() runs and are passed unchanged.
    return new AppComponent.ThermometerSettingFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
