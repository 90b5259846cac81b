/*
 * Provider that produces ViewPlansFragmentInjectorFactory objects for the start-activity
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class ViewPlansFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent subcomponent;

  public ViewPlansFragmentInjectorFactoryProvider(
      AppComponent.StartActivitySubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new factory from the subcomponent's component and instance; the result is
   * typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.ViewPlansFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
