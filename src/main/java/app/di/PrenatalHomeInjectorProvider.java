/*
 * Provider that builds PrenatalHomeInjector objects for the prenatal activity injector it holds.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalHomeInjectorProvider implements Provider<Object> {
  public final AppComponent.PrenatalActivityInjector2 subcomponent;

  public PrenatalHomeInjectorProvider(
      AppComponent.PrenatalActivityInjector2 subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call creates a new object from the injector's appComponent and instance; the result is
   * typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.PrenatalHomeInjector(
        subcomponent.appComponent, subcomponent.instance);
  }
}
