/*
 * Provider that builds ThermometerFragmentInjectorFactory objects for the feeds fragment
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class ThermometerFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FeedsFragmentSubcomponent subcomponent;

  public ThermometerFragmentInjectorFactoryProvider(
      AppComponent.FeedsFragmentSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call creates a new factory from the subcomponent's component and instance fields; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.ThermometerFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
