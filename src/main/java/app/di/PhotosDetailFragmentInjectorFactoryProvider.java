/*
 * Builds an AppComponent.PhotosDetailFragmentInjectorFactory on every get call from the held
 * fragment module's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class PhotosDetailFragmentInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public PhotosDetailFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  /**
   * Each call returns a separate factory typed as Object.
   */
  @Override
  public Object get() {
    return new AppComponent.PhotosDetailFragmentInjectorFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
