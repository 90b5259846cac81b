/*
 * Provider that produces SubscriptionProTioDialogInjectorFactory objects for the fragment
 * subcomponent it holds.
 */
package app.di;

import javax.inject.Provider;

public class SubscriptionProTioDialogInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.FragmentSubcomponentModule subcomponent;

  public SubscriptionProTioDialogInjectorFactoryProvider(
      AppComponent.FragmentSubcomponentModule subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call creates a fresh factory from the subcomponent's appComponent and instance; callers
   * must cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.SubscriptionProTioDialogInjectorFactory(
        subcomponent.appComponent, subcomponent.instance);
  }
}
