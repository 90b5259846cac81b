/*
 * Builds an AppComponent.PrenatalHomeFragmentInjectorFactory on every get call from the held
 * module's appComponent and self, with a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class PrenatalHomeFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public PrenatalHomeFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * A null component surfaces here as a NullPointerException.
     */
    @Override
    public Object get() {
        return new AppComponent.PrenatalHomeFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
