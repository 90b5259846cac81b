/*
 * Provider that builds TrackerFragmentInjectorFactory objects for the feeds fragment subcomponent
 * it stores.
 */
package app.di;

import javax.inject.Provider;

public class TrackerFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FeedsFragmentSubcomponent subcomponent;

  public TrackerFragmentInjectorFactoryProvider(
      AppComponent.FeedsFragmentSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call creates a fresh factory from the subcomponent's component and instance; the result
   * is typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.TrackerFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
