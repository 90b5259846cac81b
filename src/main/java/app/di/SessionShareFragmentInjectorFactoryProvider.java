/*
 * Provider that produces SessionShareFragmentInjectorFactory objects for the start-activity
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SessionShareFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent subcomponent;

  public SessionShareFragmentInjectorFactoryProvider(
      AppComponent.StartActivitySubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new factory from the subcomponent's component and instance; callers must
   * cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.SessionShareFragmentInjectorFactory(
        subcomponent.component, subcomponent.instance);
  }
}
