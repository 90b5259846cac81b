/*
 * Each get() creates a new AppComponent.ServerExceptionInjectorFactory from the tracker activity
 * subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.SytalioTrackerActivitySubcomponent component;

    public ServerExceptionInjectorFactoryProvider(AppComponent.SytalioTrackerActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Passes null as the third argument, and a null subcomponent throws NullPointerException
        // here.
        return new AppComponent.ServerExceptionInjectorFactory(component.appComponent, component.self, null);
    }
}
