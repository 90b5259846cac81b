/*
 * Each get() builds a new AppComponent.ServerExceptionDialogBuilderFromServerAlertSubcomponent
 * from the pumping injector's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogBuilderFromServerAlertSubcomponentProvider implements Provider<Object> {

    public final AppComponent.PumpingTrackerInjector component;

    public ServerExceptionDialogBuilderFromServerAlertSubcomponentProvider(AppComponent.PumpingTrackerInjector component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The third argument is always null, and the injector's fields are read on each call.
        return new AppComponent.ServerExceptionDialogBuilderFromServerAlertSubcomponent(component.appComponent, component.self, null);
    }
}
