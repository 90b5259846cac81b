/*
 * Hands out a new AppComponent.MediaListChildInjectorFactory on each get call, wired from the
 * stored media list activity injector's component and self plus null.
 */
package app.di;

import javax.inject.Provider;

public class MediaListChildInjectorFactoryProvider implements Provider<Object> {
    public final AppComponent.MediaListActivityInjector parentState;

    public MediaListChildInjectorFactoryProvider(AppComponent.MediaListActivityInjector mediaListActivityInjector) {
        this.parentState = mediaListActivityInjector;
    }

    /**
     * A null parentState fails here with a NullPointerException.
     */
    @Override
    public Object get() {
        return new AppComponent.MediaListChildInjectorFactory(this.parentState.component, this.parentState.self, null);
    }
}
