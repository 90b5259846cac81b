/*
 * Builds a new AppComponent.ScheduleInjectorFactory on every get() from the launch subcomponent's
 * component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class ScheduleInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.NorleRaLaunchActivitySubcomponent holder;

  public ScheduleInjectorFactoryProvider(AppComponent.NorleRaLaunchActivitySubcomponent holder) {
    this.holder = holder;
  }

  @Override
  public Object get() {
    // No instance is cached between calls.
    return new AppComponent.ScheduleInjectorFactory(holder.component, holder.self);
  }
}
