/*
 * Produces a new AppComponent.LedFlickerInfoDialogInjectorFactory per get call from the held
 * fragment module's appComponent and self, with a trailing null.
 */
package app.di;

import javax.inject.Provider;

public class LedFlickerInfoDialogInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.FragmentSubcomponentModule parentState;

    public LedFlickerInfoDialogInjectorFactoryProvider(AppComponent.FragmentSubcomponentModule fragmentSubcomponentModule) {
        this.parentState = fragmentSubcomponentModule;
    }

    /**
     * parentState is read on every call, so its current field values are used.
     */
    @Override
    public Object get() {
        return new AppComponent.LedFlickerInfoDialogInjectorFactory(this.parentState.appComponent, this.parentState.self, null);
    }
}
