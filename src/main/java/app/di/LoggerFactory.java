/*
 * Each get() call returns a new AppComponent.PelrerexSettingsFragmentSubcomponentBuilder made from
 * the fragment module's appComponent and self fields; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class LoggerFactory implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public LoggerFactory(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.PelrerexSettingsFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
