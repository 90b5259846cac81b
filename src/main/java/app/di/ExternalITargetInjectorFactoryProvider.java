/*
 * Supplies a new AppComponent.ExternalITargetInjectorFactory on every get() call, built from the
 * held FragmentSubcomponentModule's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class ExternalITargetInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public ExternalITargetInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        // Null is always passed as the third argument; each call constructs a distinct factory
        // typed only as Object.
        return new AppComponent.ExternalITargetInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
