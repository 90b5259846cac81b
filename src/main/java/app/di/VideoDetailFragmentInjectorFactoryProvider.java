/*
 * Each get() creates a new AppComponent.VideoDetailFragmentInjectorFactory from the fragment
 * module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class VideoDetailFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public VideoDetailFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    // The values are read at each call, and no factory is kept.
    return new AppComponent.VideoDetailFragmentInjectorFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
