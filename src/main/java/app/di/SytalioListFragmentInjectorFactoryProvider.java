package app.di;

import javax.inject.Provider;

/**
 * Each get() builds a new factory from the SytalioTrackerActivitySubcomponent's component and self
 * fields. The result is typed Object, so callers cast.
 */
public class SytalioListFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent;

    public SytalioListFragmentInjectorFactoryProvider(AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent) {
        this.sytalioTrackerActivitySubcomponent = sytalioTrackerActivitySubcomponent;
    }

    @Override
    public Object get() {
        return new AppComponent.SytalioListFragmentInjectorFactory(this.sytalioTrackerActivitySubcomponent.component, this.sytalioTrackerActivitySubcomponent.self, null);
    }
}
