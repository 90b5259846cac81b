/*
 * Builds an AppComponent.MediaListScreenInjectorFactory on every get call from the held media list
 * activity injector's component and self, passing null last.
 */
package app.di;

import javax.inject.Provider;

public class MediaListScreenInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.MediaListActivityInjector parentState;

    public MediaListScreenInjectorFactoryProvider(AppComponent.MediaListActivityInjector mediaListActivityInjector) {
        this.parentState = mediaListActivityInjector;
    }

    /**
     * Each call returns a separate factory typed as Object.
     */
    @Override
    public Object get() {
        return new AppComponent.MediaListScreenInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
