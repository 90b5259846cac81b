/*
 * Builds an AppComponent.FirmwareInjectorFactory on every get call from the held activity
 * subcomponent's component and parent fields.
 */
package app.di;

import javax.inject.Provider;

public class FirmwareInjectorFactoryProvider implements Provider<Object> {
  public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity;

  public FirmwareInjectorFactoryProvider(AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivity) {
    this.sytalioTrackerActivity = sytalioTrackerActivity;
  }

  /**
   * If the subcomponent is null, the NullPointerException surfaces here rather than in the
   * constructor.
   */
  @Override
  public Object get() {
    return new AppComponent.FirmwareInjectorFactory(sytalioTrackerActivity.component, sytalioTrackerActivity.parent);
  }
}
