/*
 * Returns a fresh AppComponent.PelrerexDetailFragmentSubcomponentBuilder on every get call, built
 * from the stored fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class PelrerexDetailFragmentSubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PelrerexDetailFragmentSubcomponentBuilderProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * fragmentModule is read on each call, so a null module fails only here.
   */
  @Override
  public Object get() {
    return new AppComponent.PelrerexDetailFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
