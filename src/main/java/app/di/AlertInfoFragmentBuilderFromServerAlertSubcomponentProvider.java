/*
 * javax.inject Provider returning a fresh
 * AppComponent.AlertInfoFragmentBuilderFromServerAlertSubcomponent on each get(). It is built from
 * the stored PumpingTrackerInjector's appComponent and self references.
 */
package app.di;

import javax.inject.Provider;

public class AlertInfoFragmentBuilderFromServerAlertSubcomponentProvider implements Provider<Object> {

    public final AppComponent.PumpingTrackerInjector component;

    public AlertInfoFragmentBuilderFromServerAlertSubcomponentProvider(AppComponent.PumpingTrackerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AlertInfoFragmentBuilderFromServerAlertSubcomponent(component.appComponent, component.self, null);
    }
}
