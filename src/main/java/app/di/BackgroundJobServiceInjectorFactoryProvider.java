/*
 * Builds a new BackgroundJobServiceInjectorFactory on every get(), using only the root
 * AppComponent's self reference plus null.
 */
package app.di;

import javax.inject.Provider;

public class BackgroundJobServiceInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent module;

    public BackgroundJobServiceInjectorFactoryProvider(AppComponent module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new AppComponent.BackgroundJobServiceInjectorFactory(this.module.self, null);
    }
}
