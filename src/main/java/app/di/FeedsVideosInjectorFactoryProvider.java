/*
 * Hands out a new AppComponent.FeedsVideosInjectorFactory on each get call, wired from the stored
 * pumping injector's component and parent.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.PumpingTrackerInjector pumpingInjector;

  public FeedsVideosInjectorFactoryProvider(AppComponent.PumpingTrackerInjector pumpingInjector) {
    this.pumpingInjector = pumpingInjector;
  }

  /**
   * Each call returns a separate instance typed as Object.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsVideosInjectorFactory(pumpingInjector.component, pumpingInjector.parent);
  }
}
