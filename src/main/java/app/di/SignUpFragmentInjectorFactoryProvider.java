/*
 * Each get() creates a SignUpFragmentInjectorFactory parented on the start-activity subcomponent's
 * component and self.
 */
package app.di;

import javax.inject.Provider;

public class SignUpFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent startActivitySubcomponent;

    public SignUpFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent startActivitySubcomponent) {
        this.startActivitySubcomponent = startActivitySubcomponent;
    }

    @Override
    public Object get() {
        // The arguments are read at call time, with null as the third.
        return new AppComponent.SignUpFragmentInjectorFactory(this.startActivitySubcomponent.component, this.startActivitySubcomponent.self, null);
    }
}
