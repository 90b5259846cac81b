/*
 * javax.inject Provider returning a fresh
 * AppComponent.AlertDialogBuilderFromServerAlertSubcomponent on each get(). It is built from the
 * stored PumpingTrackerInjector's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class AlertDialogBuilderFromServerAlertSubcomponentProvider implements Provider<Object> {

    public final AppComponent.PumpingTrackerInjector component;

    public AlertDialogBuilderFromServerAlertSubcomponentProvider(AppComponent.PumpingTrackerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return new AppComponent.AlertDialogBuilderFromServerAlertSubcomponent(component.appComponent, component.self, null);
    }
}
