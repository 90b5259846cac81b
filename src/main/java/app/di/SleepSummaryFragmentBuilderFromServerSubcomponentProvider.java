/*
 * Provider that yields SleepSummaryFragmentBuilderFromServerSubcomponent objects for the feeds
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SleepSummaryFragmentBuilderFromServerSubcomponentProvider implements Provider<Object> {
  public final AppComponent.FeedsSubcomponentModule subcomponent;

  public SleepSummaryFragmentBuilderFromServerSubcomponentProvider(
      AppComponent.FeedsSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new object from the feeds subcomponent's appComponent and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.SleepSummaryFragmentBuilderFromServerSubcomponent(
        subcomponent.appComponent, subcomponent.instance);
  }
}
