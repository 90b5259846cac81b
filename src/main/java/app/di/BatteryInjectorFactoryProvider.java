/*
 * Each get() builds a new BatteryInjectorFactory from the component and parent fields of the held
 * SytalioTrackerActivitySubcomponent, reading both fields again on every call.
 */
package app.di;

import javax.inject.Provider;

public class BatteryInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity;

  public BatteryInjectorFactoryProvider(
      AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity) {
    this.sytalioTrackerActivity = sytalioTrackerActivity;
  }

  @Override
  public Object get() {
    return new AppComponent.BatteryInjectorFactory(
        sytalioTrackerActivity.component, sytalioTrackerActivity.parent);
  }
}
