/*
 * Provider that builds DevicesFragmentInjectorFactory objects for the start-activity subcomponent
 * it holds.
 */
package app.di;

import javax.inject.Provider;

public class DevicesFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent subcomponent;

  public DevicesFragmentInjectorFactoryProvider(
      AppComponent.StartActivitySubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call creates a new factory from the subcomponent's component and instance fields.
   */
  @Override
  public Object get() {
    return new AppComponent.DevicesFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
