/*
 * Creates an AppComponent.ManagedFragmentBuilderFromFeedsSubcomponent on each get call from the
 * held video activity injector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class ManagedFragmentBuilderFromFeedsSubcomponentProvider implements Provider<Object> {
  public final AppComponent.TrackerContentVideoActivityInjector videoInjector;

  public ManagedFragmentBuilderFromFeedsSubcomponentProvider(AppComponent.TrackerContentVideoActivityInjector videoInjector) {
    this.videoInjector = videoInjector;
  }

  /**
   * Every call yields a distinct builder, so callers can hold each one separately.
   */
  @Override
  public Object get() {
    return new AppComponent.ManagedFragmentBuilderFromFeedsSubcomponent(
        videoInjector.component, videoInjector.parent);
  }
}
