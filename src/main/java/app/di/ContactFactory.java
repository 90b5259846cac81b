/*
 * Each get() call returns a new AppComponent.DeviceSettingsFragmentSubcomponentBuilder made from
 * the fragment module's appComponent and self fields; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class ContactFactory implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public ContactFactory(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.DeviceSettingsFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
