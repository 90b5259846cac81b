/*
 * Provider that produces BumpVideoFragmentFactory objects for the fragment subcomponent it stores.
 */
package app.di;

import javax.inject.Provider;

public class BumpVideoFragmentFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public BumpVideoFragmentFactoryProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a fresh factory from the subcomponent's appComponent and instance fields.
   */
  @Override
  public Object get() {
    return new AppComponent.BumpVideoFragmentFactory(
        subcomponent.appComponent, subcomponent.instance);
  }
}
