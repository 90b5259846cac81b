/*
 * Each get() returns a new AppComponent.ThermometerProfileSelectionFragmentSubcomponentBuilder
 * wired with the fragment module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ThermometerProfileSelectionFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public ThermometerProfileSelectionFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // Nothing is cached, so each call hands out its own builder over the shared appComponent.
    return new AppComponent.ThermometerProfileSelectionFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
