/*
 * Provider that yields SleepChartFragmentBuilderFromServerSubcomponent objects for the feeds
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SleepChartFragmentBuilderFromServerSubcomponentProvider implements Provider<Object> {
  public final AppComponent.FeedsSubcomponentModule subcomponent;

  public SleepChartFragmentBuilderFromServerSubcomponentProvider(
      AppComponent.FeedsSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new object from the feeds subcomponent's appComponent and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.SleepChartFragmentBuilderFromServerSubcomponent(
        subcomponent.appComponent, subcomponent.instance);
  }
}
