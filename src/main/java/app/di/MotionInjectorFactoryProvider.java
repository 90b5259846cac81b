/*
 * Builds an AppComponent.MotionInjectorFactory on every get call, taking component and parent from
 * the held activity subcomponent.
 */
package app.di;

import javax.inject.Provider;

public class MotionInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity;

  public MotionInjectorFactoryProvider(
      AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity) {
    this.sytalioTrackerActivity = sytalioTrackerActivity;
  }

  /**
   * A null subcomponent fails here with a NullPointerException, not in the constructor.
   */
  @Override
  public Object get() {
    return new AppComponent.MotionInjectorFactory(
        sytalioTrackerActivity.component, sytalioTrackerActivity.parent);
  }
}
