/*
 * Returns a new AppComponent.FeedsArticlesFragmentBuilderFromFeedsSubcomponent on every get call,
 * built from the held video activity injector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class FeedsArticlesFragmentBuilderFromFeedsSubcomponentProvider implements Provider<Object> {
  public final AppComponent.TrackerContentVideoActivityInjector videoInjector;

  public FeedsArticlesFragmentBuilderFromFeedsSubcomponentProvider(AppComponent.TrackerContentVideoActivityInjector videoInjector) {
    this.videoInjector = videoInjector;
  }

  /**
   * The return type is Object, so the caller casts it to the builder type.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsArticlesFragmentBuilderFromFeedsSubcomponent(
        videoInjector.component, videoInjector.parent);
  }
}
