/*
 * javax.inject Provider returning a fresh
 * AppComponent.AlertFragmentBuilderFromServerAlertSubcomponent on each get(). It is built from the
 * stored PumpingTrackerInjector's appComponent and self references.
 */
package app.di;

import javax.inject.Provider;

public class AlertFragmentBuilderFromServerAlertSubcomponentProvider implements Provider<Object> {

    public final AppComponent.PumpingTrackerInjector component;

    public AlertFragmentBuilderFromServerAlertSubcomponentProvider(AppComponent.PumpingTrackerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AlertFragmentBuilderFromServerAlertSubcomponent(component.appComponent, component.self, null);
    }
}
