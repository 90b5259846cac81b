/*
 * Supplies a new AppComponent.DeviceSettingsFragmentSubcomponentBuilder on each get() call, built
 * from the held FragmentSubcomponentModule's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class DeviceSettingsFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public DeviceSettingsFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // The builder comes back as a plain Object, so callers must cast it to use it.
    return new AppComponent.DeviceSettingsFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
