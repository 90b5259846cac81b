/*
 * Returns a new AppComponent.GrowthTrackerFragmentInjectorFactory from every get() call, passing
 * the parent GrowthTrackerActivityInjector's component and self fields, read at call time, plus a
 * trailing null.
 */
package app.di;

import javax.inject.Provider;

public class NestedChildFactoryM implements Provider<Object> {
    public final AppComponent.GrowthTrackerActivityInjector parentState;

    public NestedChildFactoryM(AppComponent.GrowthTrackerActivityInjector growthTrackerActivityInjector) {
        this.parentState = growthTrackerActivityInjector;
    }

    @Override
    public Object get() {
        return new AppComponent.GrowthTrackerFragmentInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
