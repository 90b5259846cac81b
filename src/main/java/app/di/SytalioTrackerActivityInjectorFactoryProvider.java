package app.di;

import javax.inject.Provider;

/**
 * get() returns a SytalioTrackerChildInjectorFactory, not a type matching this class name. It is
 * built from the subcomponent's component and self fields.
 */
public class SytalioTrackerActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent;

    public SytalioTrackerActivityInjectorFactoryProvider(AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent) {
        this.sytalioTrackerActivitySubcomponent = sytalioTrackerActivitySubcomponent;
    }

    @Override
    public Object get() {
        return new AppComponent.SytalioTrackerChildInjectorFactory(this.sytalioTrackerActivitySubcomponent.component, this.sytalioTrackerActivitySubcomponent.self, null);
    }
}
