/*
 * Provider that yields ServerExceptionDialogInjectorFactory2 objects for the start-activity
 * subcomponent it stores.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogInjectorFactory2Provider implements Provider<Object> {
  public final AppComponent.StartActivitySubcomponent subcomponent;

  public ServerExceptionDialogInjectorFactory2Provider(
      AppComponent.StartActivitySubcomponent subcomponent) {
    this.subcomponent = subcomponent;
  }

  /**
   * Every call creates a new factory from the subcomponent's component and instance; callers must
   * cast the Object result.
   */
  @Override
  public Object get() {
    return new AppComponent.ServerExceptionDialogInjectorFactory2(
        subcomponent.component, subcomponent.instance);
  }
}
