/*
 * Each get() builds a new AppComponent.SettingsFragmentBuilderFromFeedsSubcomponent from the video
 * activity injector's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class SettingsFragmentBuilderFromFeedsSubcomponentProvider implements Provider<Object> {
  public final AppComponent.TrackerContentVideoActivityInjector videoInjector;

  public SettingsFragmentBuilderFromFeedsSubcomponentProvider(AppComponent.TrackerContentVideoActivityInjector videoInjector) {
    this.videoInjector = videoInjector;
  }

  @Override
  public Object get() {
    // The second argument is the injector's parent field, and both fields are read per call.
    return new AppComponent.SettingsFragmentBuilderFromFeedsSubcomponent(
        videoInjector.component, videoInjector.parent);
  }
}
