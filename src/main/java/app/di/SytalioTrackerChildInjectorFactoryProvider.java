/*
 * Provides over one tracker activity subcomponent, and every get() call makes a separate factory,
 * so callers never share an instance through it.
 */
package app.di;

import javax.inject.Provider;

/**
 * get() returns a SytalioTrackerChildInjectorFactory, built from the subcomponent's component and
 * self fields.
 */
public class SytalioTrackerChildInjectorFactoryProvider implements Provider<Object> {
    /**
     * Set once in the constructor and read again on every get().
     */
    public final AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent;

    public SytalioTrackerChildInjectorFactoryProvider(AppComponent.SytalioTrackerActivitySubcomponent sytalioTrackerActivitySubcomponent) {
        this.sytalioTrackerActivitySubcomponent = sytalioTrackerActivitySubcomponent;
    }

    @Override
    public Object get() {
        // The third argument is always null.
        return new AppComponent.SytalioTrackerChildInjectorFactory(this.sytalioTrackerActivitySubcomponent.component, this.sytalioTrackerActivitySubcomponent.self, null);
    }
}
