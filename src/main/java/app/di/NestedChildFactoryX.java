/*
 * Returns a new AppComponent.LedFlickerInfoDialogInjectorFactory from every get() call, passing
 * the parent FragmentSubcomponentModule's appComponent and self fields, read at call time, plus a
 * trailing null.
 */
package app.di;

import javax.inject.Provider;

public class NestedChildFactoryX implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public NestedChildFactoryX(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    @Override
    public Object get() {
        return new AppComponent.LedFlickerInfoDialogInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
