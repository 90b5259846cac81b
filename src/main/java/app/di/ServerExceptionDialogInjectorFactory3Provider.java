/*
 * Provides a fresh ServerExceptionDialogInjectorFactory3 per get(), parented on the fragment
 * subcomponent module's appComponent and self.
 */
package app.di;

import javax.inject.Provider;

public class ServerExceptionDialogInjectorFactory3Provider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule;

    public ServerExceptionDialogInjectorFactory3Provider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.fragmentSubcomponentModule = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // A distinct factory is created on every call, and nothing is stored between calls.
        return new AppComponent.ServerExceptionDialogInjectorFactory3(this.fragmentSubcomponentModule.appComponent, this.fragmentSubcomponentModule.self, null);
    }
}
