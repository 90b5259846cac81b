/*
 * Each get() returns a new AppComponent.ServerExceptionDialogBuilder from the launch
 * subcomponent's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogBuilderProvider implements Provider<Object> {

    public final AppComponent.NorleRaLaunchActivitySubcomponent component;

    public ServerExceptionDialogBuilderProvider(AppComponent.NorleRaLaunchActivitySubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // The last argument is always null, and no instance is cached.
        return new AppComponent.ServerExceptionDialogBuilder(component.appComponent, component.self, null);
    }
}
