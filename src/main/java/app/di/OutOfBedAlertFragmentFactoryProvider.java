/*
 * Supplies a new AppComponent.OutOfBedAlertFragmentFactory per get call from the stored fragment
 * module's appComponent and self, with a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class OutOfBedAlertFragmentFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public OutOfBedAlertFragmentFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    /**
     * Nothing is cached, so each call allocates and returns a separate factory.
     */
    @Override
    public Object get() {
        return new AppComponent.OutOfBedAlertFragmentFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
