/*
 * Each get() call returns a new AppComponent.PhotosDetailFragmentInjectorFactory made from the
 * fragment module's appComponent and self fields; no instance is reused.
 */
package app.di;

import javax.inject.Provider;

public class AuthFactory implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public AuthFactory(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.PhotosDetailFragmentInjectorFactory(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
