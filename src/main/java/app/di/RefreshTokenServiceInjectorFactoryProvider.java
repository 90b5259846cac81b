/*
 * Creates a RefreshTokenServiceInjectorFactory on each get(), passing only the root AppComponent's
 * self and null; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class RefreshTokenServiceInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent module;

    public RefreshTokenServiceInjectorFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.RefreshTokenServiceInjectorFactory(this.module.self, null);
    }
}
