/*
 * Provider that yields FeedsVideosFragmentBuilderFromFeedsVideoSubcomponent objects for the
 * article subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class FeedsVideosFragmentBuilderFromFeedsVideoSubcomponentProvider
    implements Provider<Object> {
  public final AppComponent.ArticleSubcomponent subcomponent;

  public FeedsVideosFragmentBuilderFromFeedsVideoSubcomponentProvider(
      AppComponent.ArticleSubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Each call builds a new object from the article subcomponent's appComponent and instance;
   * callers must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.FeedsVideosFragmentBuilderFromFeedsVideoSubcomponent(
        subcomponent.appComponent, subcomponent.instance);
  }
}
