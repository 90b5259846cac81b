/*
 * Every get() creates a new ServerExceptionDialogBuilderFromServerSubcomponent from the held
 * module's appComponent and self fields, read when get() runs, passing null as the third argument.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogBuilderFromServerSubcomponentProvider implements Provider<Object> {
    public final AppComponent.FeedsSubcomponentModule parentState;

    public ServerExceptionDialogBuilderFromServerSubcomponentProvider(AppComponent.FeedsSubcomponentModule feedsSubcomponentModule) {
        this.parentState = feedsSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.ServerExceptionDialogBuilderFromServerSubcomponent(this.parentState.appComponent, this.parentState.self, null);
    }
}
