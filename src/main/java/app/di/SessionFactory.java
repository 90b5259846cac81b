/*
 * Each get() call returns a new AppComponent.WebPageFragmentSubcomponentBuilder made from the
 * fragment module's appComponent and self fields; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class SessionFactory implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule fragmentModule;

  public SessionFactory(AppComponent.FragmentSubcomponentModule fragmentModule) {
    this.fragmentModule = fragmentModule;
  }

  @Override
  public Object get() {
    return new AppComponent.WebPageFragmentSubcomponentBuilder(
        fragmentModule.appComponent, fragmentModule.self);
  }
}
