/*
 * Provider that produces ExternalQTargetInjectorFactory objects for the fragment subcomponent it
 * holds.
 */
package app.di;

import javax.inject.Provider;

public class ExternalQTargetInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public ExternalQTargetInjectorFactoryProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call builds a new factory from the subcomponent's appComponent and instance; the result
   * is typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.ExternalQTargetInjectorFactory(
        subcomponent.appComponent, subcomponent.instance);
  }
}
