/*
 * Each get() call builds a new AppComponent.ProgressInjectorFactory from the held feeding
 * injector's component and self fields, and nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class ProgressInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FeedingTrackerActivityInjector feedingInjector;

  public ProgressInjectorFactoryProvider(AppComponent.FeedingTrackerActivityInjector feedingInjector) {
    this.feedingInjector = feedingInjector;
  }

  @Override
  public Object get() {
    // Both fields are read at call time.
    return new AppComponent.ProgressInjectorFactory(feedingInjector.component, feedingInjector.self);
  }
}
