/*
 * Returns a new SInjectorFactory on each get() call, built from the held
 * MediaListActivityInjector's component and self fields and null.
 */
package app.di;

import javax.inject.Provider;

public class SInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.MediaListActivityInjector source;

    public SInjectorFactoryProvider(AppComponent.MediaListActivityInjector source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new AppComponent.SInjectorFactory(source.component, source.self, null);
    }
}
