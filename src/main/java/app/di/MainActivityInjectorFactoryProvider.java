/*
 * Produces a new MainActivityInjectorFactory on each get(), from the root component's self
 * reference followed by null.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent module;

    public MainActivityInjectorFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.MainActivityInjectorFactory(this.module.self, null);
    }
}
