/*
 * Supplies a new AppComponent.FeedsFragmentBaseBuilder per get call, wired from the stored
 * activity injector's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class FeedsFragmentBaseBuilderProvider implements Provider<Object> {
  public final AppComponent.FeedingTrackerActivityInjector feedingInjector;

  public FeedsFragmentBaseBuilderProvider(AppComponent.FeedingTrackerActivityInjector feedingInjector) {
    this.feedingInjector = feedingInjector;
  }

  /**
   * A null feedingInjector shows up only here, as a NullPointerException.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsFragmentBaseBuilder(feedingInjector.component, feedingInjector.self);
  }
}
