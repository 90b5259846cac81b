/*
 * Returns a fresh AppComponent.FeedsVideosFragmentBuilderFromFeedsSubcomponent on every get call,
 * built from the stored video activity injector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosFragmentBuilderFromFeedsSubcomponentProvider implements Provider<Object> {
  public final AppComponent.TrackerContentVideoActivityInjector videoInjector;

  public FeedsVideosFragmentBuilderFromFeedsSubcomponentProvider(AppComponent.TrackerContentVideoActivityInjector videoInjector) {
    this.videoInjector = videoInjector;
  }

  /**
   * The result comes back as Object and needs a cast by the caller.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsVideosFragmentBuilderFromFeedsSubcomponent(
        videoInjector.component, videoInjector.parent);
  }
}
