/*
 * Hands out a new AppComponent.MVRAddEditScheduleFragmentInjectorFactory on each get call, wired
 * from the stored module's appComponent and self plus null.
 */
package app.di;

import javax.inject.Provider;

public class MVRAddEditScheduleFragmentInjectorFactoryProvider implements Provider<Object> {

    public final AppComponent.FragmentSubcomponentModule component;

    public MVRAddEditScheduleFragmentInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule component) {
        this.component = component;
    }

    /**
     * Each call allocates a separate factory; none is reused.
     */
    @Override
    public Object get() {
        return new AppComponent.MVRAddEditScheduleFragmentInjectorFactory(component.appComponent, component.self, null);
    }
}
