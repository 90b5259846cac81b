/*
 * Builds an AppComponent.FeedsArticlesInjectorFactory on every get call from the held pumping
 * injector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class FeedsArticlesInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.PumpingTrackerInjector pumpingInjector;

  public FeedsArticlesInjectorFactoryProvider(AppComponent.PumpingTrackerInjector pumpingInjector) {
    this.pumpingInjector = pumpingInjector;
  }

  /**
   * Each call yields a distinct object typed as Object.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsArticlesInjectorFactory(pumpingInjector.component, pumpingInjector.parent);
  }
}
