/*
 * Supplies a new AppComponent.EventDetailFragmentInjectorFactory on every get() call, built from
 * the held FragmentSubcomponentModule's appComponent and self fields.
 */
package app.di;

import javax.inject.Provider;

public class EventDetailFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public EventDetailFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // Null is always the third argument, and each call returns a distinct factory.
        return new AppComponent.EventDetailFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
