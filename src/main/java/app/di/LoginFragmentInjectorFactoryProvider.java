/*
 * Creates a new LoginFragmentInjectorFactory on every get() call from the held
 * StartActivitySubcomponent's component and self fields, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class LoginFragmentInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.StartActivitySubcomponent source;

    public LoginFragmentInjectorFactoryProvider(AppComponent.StartActivitySubcomponent source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new AppComponent.LoginFragmentInjectorFactory(source.component, source.self, null);
    }
}
