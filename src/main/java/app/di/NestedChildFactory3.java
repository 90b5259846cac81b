/*
 * Returns a new AppComponent.MultiViewFragmentInjectorFactory from every get() call, passing the
 * parent FragmentSubcomponentModule's appComponent and self fields, read at call time, plus a
 * trailing null.
 */
package app.di;

import javax.inject.Provider;

public class NestedChildFactory3 implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public NestedChildFactory3(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.MultiViewFragmentInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
