/*
 * Each get() returns a new BtProfileInjectorFactory tied to the StartActivitySubcomponent held in
 * the final field.
 */
package app.di;

import javax.inject.Provider;

public class BtProfileInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent startActivitySubcomponent;

    public BtProfileInjectorFactoryProvider(AppComponent.StartActivitySubcomponent startActivitySubcomponent) {
        this.startActivitySubcomponent = startActivitySubcomponent;
    }

    @Override
    public Object get() {
        // Arguments are the subcomponent's component, its self reference and null, in that order.
        return new AppComponent.BtProfileInjectorFactory(this.startActivitySubcomponent.component, this.startActivitySubcomponent.self, null);
    }
}
