/*
 * javax.inject Provider returning a new AppComponent.ArticlesFragmentInjectorFactory on every
 * get(). It is built from the sytalio tracker activity subcomponent's component and parent
 * references; two calls yield two objects.
 */
package app.di;

import javax.inject.Provider;

public class ArticlesFragmentInjectorFactoryFromSytalioTrackerProvider implements Provider<Object> {
  public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity;

  public ArticlesFragmentInjectorFactoryFromSytalioTrackerProvider(
      AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity) {
    this.sytalioTrackerActivity = sytalioTrackerActivity;
  }

  @Override
  public Object get() {
    return new AppComponent.ArticlesFragmentInjectorFactory(
        sytalioTrackerActivity.component, sytalioTrackerActivity.parent);
  }
}
