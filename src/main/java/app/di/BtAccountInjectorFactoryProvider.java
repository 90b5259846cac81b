/*
 * Gives a new BtAccountInjectorFactory per get() call, parented on the start-activity
 * subcomponent's component and self fields.
 */
package app.di;

import javax.inject.Provider;

public class BtAccountInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent startActivitySubcomponent;

    public BtAccountInjectorFactoryProvider(AppComponent.StartActivitySubcomponent startActivitySubcomponent) {
        this.startActivitySubcomponent = startActivitySubcomponent;
    }

    @Override
    public Object get() {
        // No instance is reused between calls; the third argument is null.
        return new AppComponent.BtAccountInjectorFactory(this.startActivitySubcomponent.component, this.startActivitySubcomponent.self, null);
    }
}
