/*
 * Provider that yields SleepEventFragmentBuilderFromServerSubcomponent objects for the feeds
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SleepEventFragmentBuilderFromServerSubcomponentProvider implements Provider<Object> {
  public final AppComponent.FeedsSubcomponentModule subcomponent;

  public SleepEventFragmentBuilderFromServerSubcomponentProvider(
      AppComponent.FeedsSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new object from the feeds subcomponent's appComponent and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.SleepEventFragmentBuilderFromServerSubcomponent(
        subcomponent.appComponent, subcomponent.instance);
  }
}
