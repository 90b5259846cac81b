/*
 * Builds an AppComponent.MVRScheduleFragmentInjectorFactory on every get call from the held
 * module's appComponent and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class MVRScheduleFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public MVRScheduleFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * The result comes back as Object and must be cast.
     */
    @Override
    public Object get() {
        return new AppComponent.MVRScheduleFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
