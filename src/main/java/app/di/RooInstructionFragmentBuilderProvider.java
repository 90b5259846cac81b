/*
 * Provider that produces RooInstructionFragmentBuilder objects for the prenatal activity injector
 * it holds.
 */
package app.di;

import javax.inject.Provider;

public class RooInstructionFragmentBuilderProvider implements Provider<Object> {
  public final AppComponent.PrenatalActivityInjector2 subcomponent;

  public RooInstructionFragmentBuilderProvider(
      AppComponent.PrenatalActivityInjector2 subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call builds a new builder from the injector's appComponent and instance; callers cast
   * the Object.
   */
  @Override
  public Object get() {
    return new AppComponent.RooInstructionFragmentBuilder(
        subcomponent.appComponent, subcomponent.instance);
  }
}
