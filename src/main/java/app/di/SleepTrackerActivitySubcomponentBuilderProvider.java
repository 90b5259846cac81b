/*
 * Provider that builds SleepTrackerActivitySubcomponentBuilder objects from the AppComponent it
 * holds.
 */
package app.di;

import javax.inject.Provider;

public class SleepTrackerActivitySubcomponentBuilderProvider implements Provider<Object> {
  public final AppComponent component;

  public SleepTrackerActivitySubcomponentBuilderProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call creates a new builder from component.instance only; the result is typed Object.
   */
  @Override
  public Object get() {
    return new AppComponent.SleepTrackerActivitySubcomponentBuilder(component.instance);
  }
}
